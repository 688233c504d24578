/*
 * Starts the web screen with a url extra and an optional title. It checks the title bar text, the
 * URL loaded into its WebView and how the back key is handled. Robolectric's WebView shadow
 * reports the loads and fakes the history.
 */
package com.valsanor.photocompression.activity

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.TextView
import com.valsanor.photocompression.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private fun open(title: String?): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "https://docs.example/agreement/app/terms.html")
        // A null title leaves the extra absent, which is the case the fallback test covers.
        if (title != null) intent.putExtra("title", title)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun WebActivity.titleText() = findViewById<TextView>(R.id.titlebackbar_titletext)!!.text.toString()

    @Test
    fun loadsTheUrlUnderTheGivenTitle() {
        val activity = open("用户协议")
        assertEquals("用户协议", activity.titleText())
        assertEquals("https://docs.example/agreement/app/terms.html",
            shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    fun fallsBackToTheAppName() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), open(null).titleText())
    }

    @Test
    fun backWalksTheHistoryBeforeClosing() {
        val activity = open("隐私政策")
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView)!!)
        // The shadow's canGoBack is set by hand, since no page navigation happens in the test.
        webView.setCanGoBack(true)

        // With history, back is consumed, goes back once and leaves the activity open. Without
        // history, back is still consumed but finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertEquals(1, webView.goBackInvocations)
        assertFalse(activity.isFinishing)

        webView.setCanGoBack(false)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        assertTrue(activity.isFinishing)
    }
}
