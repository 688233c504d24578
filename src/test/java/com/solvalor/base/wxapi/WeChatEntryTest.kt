/*
 * Robolectric tests of WXEntryActivity and WXPayEntryActivity. Each test calls onResp with an SDK
 * response object and then checks which requests reached AccountServer, which toast showed and
 * whether the screen finished. Every test starts a new server, clears the stored preferences and
 * stores an app id, and the server is closed after each test. The screens' server calls answer on
 * another thread and post back, so the helpers here pump the main looper until the screen
 * finishes.
 */
package com.solvalor.base.wxapi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.valsanor.photocompression.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AccountServer

/**
 * The WeChat entry screens against the server stand-in. WeChat's own intents carry a checksum
 * that only WeChat makes, so the screens are started plainly and handed the SDK's response
 * objects through onResp, as IWXAPI.handleIntent would.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {
    private lateinit var server: AccountServer

    @Before
    fun startServer() {
        // The server listens at the address that the app's Retrofit client reads from
        // api_base_url, so every call the screens make is recorded in server.requests.
        server = AccountServer(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
        // SPUtils keeps its preferences object across tests: start each test from none
        SPUtils.getInstance().clear()
        // The screens send this stored id as the appid query parameter, as the expected request
        // paths show.
        SPUtils.getInstance().put("my_appid", "app-1")
    }

    @After
    fun stopServer() = server.close()

    /** Lets the main thread run until the screen closes (the call's answer comes back there). */
    private fun awaitFinish(activity: Activity) {
        // This waits at most 10 s. Each pass runs the main looper's queued work and then sleeps,
        // so an answer from the I/O thread has time to post back. The assert fails if the screen
        // never finished.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
    }

    private fun lastToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        // When the toast has no plain text, the text is taken from its custom view instead.
        return ShadowToast.getTextOfLatestToast() ?: toast.view?.let { textOf(it) }
    }

    /**
     * Searches the views depth first and returns the first TextView's text.
     */
    private fun textOf(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun loginSendsTheCodeToTheServerAndCloses() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // A successful auth carrying a code must lead to exactly one login request with the stored
        // app id and that code, after which the screen closes.
        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "code-42" })

        awaitFinish(activity)
        assertEquals(listOf("/wx/login?appid=app-1&code=code-42"), server.requests)
    }

    @Test
    fun loginErrorsToastAndClose() {
        val cases = mapOf(
            BaseResp.ErrCode.ERR_USER_CANCEL to R.string.errcode_cancel,
            BaseResp.ErrCode.ERR_AUTH_DENIED to R.string.errcode_deny,
            BaseResp.ErrCode.ERR_UNSUPPORT to R.string.errcode_unsupported,
            BaseResp.ErrCode.ERR_SENT_FAILED to R.string.errcode_unknown,
            BaseResp.ErrCode.ERR_COMM to R.string.errcode_unknown,
        )
        // Each error code gets a new screen. The toast shows at once and the screen closes without
        // any request; ERR_SENT_FAILED and ERR_COMM share the unknown-error message.
        for ((code, text) in cases) {
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            activity.onResp(SendAuth.Resp().apply { errCode = code })
            assertEquals(string(text), ShadowToast.getTextOfLatestToast())
            assertTrue(activity.isFinishing)
        }
        assertTrue(server.requests.isEmpty())
    }

    private fun pay(errCode: Int): Activity {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(PayResp().apply { this.errCode = errCode })
        return activity
    }

    @Test
    fun paySuccessAsksForTheOrderUntilItIsPaid() {
        // In the first round the server has no payment for the order: the screen toasts the
        // not-found message and removes the stored order number. After the order is marked paid
        // and stored again, the second query ends in the success toast.
        SPUtils.getInstance().put("mchOrderNo", "order-7")
        awaitFinish(pay(BaseResp.ErrCode.ERR_OK))
        assertEquals(listOf("/wx/pay/result?appid=app-1&mchOrderNo=order-7"), server.requests)
        assertTrue(lastToast()!!.startsWith("还未查询到您的支付状态"))
        assertFalse(SPUtils.getInstance().contains("mchOrderNo"))

        server.markPaid("order-7")
        SPUtils.getInstance().put("mchOrderNo", "order-7")
        awaitFinish(pay(BaseResp.ErrCode.ERR_OK))
        assertEquals("支付成功", lastToast())
    }

    @Test
    fun payCancelIsSilentAndOtherErrorsToast() {
        SPUtils.getInstance().put("mchOrderNo", "order-8")
        // A cancelled payment closes the screen with no toast. Another error shows the
        // unknown-error toast, and neither sends a request.
        assertTrue(pay(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing)
        assertNull(ShadowToast.getLatestToast())

        assertTrue(pay(BaseResp.ErrCode.ERR_COMM).isFinishing)
        assertEquals(string(R.string.errcode_unknown), lastToast())
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun paySuccessWithoutAStoredOrderAsksNothingAndCloses() {
        val activity = pay(BaseResp.ErrCode.ERR_OK)
        // With no stored order number, a successful payment closes the screen without a request;
        // one pass of the looper is enough.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.requests.isEmpty())
        assertTrue(activity.isFinishing)
    }
}
