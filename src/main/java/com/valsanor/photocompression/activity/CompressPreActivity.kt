/*
 * Shows a preview of the image whose path arrives in the "filePath" extra. Glide loads it with
 * fitCenter into photoView, under a title bar whose second right item is hidden.
 */
package com.valsanor.photocompression.activity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.databinding.ActivityCompressPreBinding

class CompressPreActivity : BaseActivity<ActivityCompressPreBinding>() {

    var filePath : String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_compress_pre
    }

    override fun initView(savedInstanceState: Bundle?) {
        filePath = intent.getStringExtra("filePath")
        binding?.titleBar?.hideRightText2()
        binding?.titleBar?.setTitleText("慢简图片压缩")
        // Returning here stops the not-null assertion below from throwing when the layout has no
        // photoView.
        if (binding?.photoView == null) {
            return
        }
        val glide = Glide.with(this).load(filePath).fitCenter()
        val photoView = binding?.photoView
        glide.into(photoView!!)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.mainbackground).navigationBarColor(R.color.mainbackground)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }
}
