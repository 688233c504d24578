/*
 * Binds the home screen layout through BaseActivity; initView is empty, so no views get listeners
 * or data here.
 */
package com.valsanor.photocompression.activity

import android.os.Bundle

import com.valsanor.photocompression.R

import app.databinding.ViewPagerBindingBase

class HomeActivity : BaseActivity<ViewPagerBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

}
