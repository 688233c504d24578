package com.valsanor.photocompression.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.databinding.CardBinding

/**
 * Shows the activity_cardtype layout with no view setup; it overrides the bars to use the night background
 * color and fit system windows.
 */
class CardType : BaseActivity<CardBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_cardtype
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.bgColorMainNight)
            .navigationBarColor(R.color.bgColorMainNight)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
}
