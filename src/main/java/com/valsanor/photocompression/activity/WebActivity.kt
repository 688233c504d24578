/*
 * Shows a web page whose address and title arrive as the url and title intent extras, with
 * JavaScript enabled and zoom disabled. The back key walks back through the page's history and
 * closes the screen only when none is left.
 */
package com.valsanor.photocompression.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.compress.NoRedirectWebClient
import app.databinding.WebBindingBase

class WebActivity : BaseActivity<WebBindingBase>() {
    var url = ""
    public override fun initView(bundle: Bundle?) {
        binding?.titleBar?.hideRightText2()
        // A missing url extra gives an empty string, and a missing title falls back to the app
        // name.
        url = intent.getStringExtra("url") ?: ""
        binding?.titleBar?.setTitleText(intent.getStringExtra("title") ?: resources.getString(R.string.app_name))
        binding?.webView?.loadUrl(url)
        binding?.webView?.webViewClient = NoRedirectWebClient()
        binding?.webView!!.let {
            val settings: WebSettings = it.settings
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // Zoom support, the built-in controls and their on-screen display are all turned off
            // together.
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
        }
        binding?.webView?.fitsSystemWindows = true
        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
    /**
     * Returning true consumes the back key in both cases; any other key returns false, leaving it
     * unhandled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding?.webView!!.canGoBack()) {
                binding?.webView!!.goBack()
                return true
            }
            finish()
            return true
        }
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
}
