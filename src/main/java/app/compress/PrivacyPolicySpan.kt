/*
 * Makes a span of welcome text open the privacy policy page in WebActivity, passing the address
 * and page title as extras, and draws that span in the app's main color without an underline.
 */
package app.compress

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.valsanor.photocompression.R
import com.valsanor.photocompression.activity.WebActivity
import com.valsanor.photocompression.activity.WelcomeActivity

// 隐私政策点击事件
internal class PrivacyPolicySpan(private val activity: WelcomeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("url", "https://docs.example/agreement/app/privacy.html")
        intent.putExtra("title", "隐私政策")
        // When welcomeActivity is null the click does nothing.
        activity.welcomeActivity?.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.main_yes)
        ds.isUnderlineText = false
    }
}
