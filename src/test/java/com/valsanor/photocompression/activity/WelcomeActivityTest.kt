/*
 * Tests the welcome screen's first-run consent flow, keyed on the Boolean "isFirst" in the
 * "PREFERENCE_NAME" preferences. With no stored value the screen shows a consent dialog. Its agree
 * button stores false and starts the main screen, and its dismiss button finishes with nothing
 * stored. Its two clickable spans open the web screen. With false already stored, the dialog is
 * skipped and main starts at once.
 */
package com.valsanor.photocompression.activity

import android.app.Dialog
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.valsanor.photocompression.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /**
     * A getter, so each read fetches the preferences from the current test's application rather
     * than holding one instance.
     */
    private val prefs
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)

    /**
     * The latest dialog shown is taken as the consent dialog, which the screen opens during setup.
     */
    private fun consentDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun firstRunAgreeStoresIsFirstAndStartsMain() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = consentDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btAgree)!!.performClick()

        // Reading with a default of true means false can only come from a stored value.
        assertFalse(prefs.getBoolean("isFirst", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun firstRunDismissFinishesAndStoresNothing() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        consentDialog().findViewById<View>(R.id.btDismiss)!!.performClick()

        assertTrue(activity.isFinishing)
        // contains is used instead of getBoolean because a default value would hide whether
        // anything was written.
        assertFalse(prefs.contains("isFirst"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun consentLinksOpenTheAgreementAndThePolicy() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val text = consentDialog().findViewById<TextView>(R.id.tv_content)!!
        val spanned = text.text as Spanned
        val spans = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .sortedBy { spanned.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            spans.map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() })

        spans[0].onClick(text)
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertTrue(agreement.getStringExtra("url")!!.endsWith("terms.html"))
        // nextStartedActivity removes the intent it returns, so this second call sees the policy
        // launch rather than the agreement again.
        spans[1].onClick(text)
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals("隐私政策", policy.getStringExtra("title"))
        assertTrue(policy.getStringExtra("url")!!.endsWith("privacy.html"))
    }

    @Test
    fun laterRunStartsMainAtOnce() {
        // commit writes synchronously, so the value is already stored when the activity reads it
        // during setup.
        prefs.edit().putBoolean("isFirst", false).commit()

        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
