/*
 * Base for the app's data-bound screens. onCreate fixes the setup order: it binds the layout from
 * getLayoutId, styles the system bars, then calls initView, so both hooks can already use binding.
 * Because onCreate is final, subclasses change setup only through these hooks. The binding is
 * released in onDestroy.
 */
package com.valsanor.photocompression.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R

abstract class BaseActivity<T: ViewDataBinding> : AppCompatActivity() {
    var binding: T? = null

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        // Sets the layout as the content view and binds the views added to android.R.id.content.
        // 绑定已添加到内容区域的布局
        binding = DataBindingUtil.setContentView<T>(this, layoutId)
        initImmersionBar()
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.bgColorMainNight)
            .statusBarDarkFont(true)
            .init()
    }
}
