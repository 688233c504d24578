/*
 * A WebViewClient whose shouldOverrideUrlLoading returns false, so the WebView itself loads each
 * requested URL.
 */
package app.compress

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NoRedirectWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        return false
    }
}
