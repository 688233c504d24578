package com.valsanor.photocompression.activity

import android.os.Bundle
import com.valsanor.photocompression.R
import app.databinding.ViewPagerBindingBase

/**
 * Shows the activity_cardprint layout with no view setup and the default bar styling from BaseActivity.
 */
class CardPrintActivity: BaseActivity<ViewPagerBindingBase>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_cardprint
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
