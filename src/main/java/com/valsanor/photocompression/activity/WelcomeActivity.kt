/*
 * Shows a consent dialog on first launch; on later launches it goes straight to MainActivity and
 * closes itself. initView reads the isFirst flag from private preferences. When the flag is true
 * or missing, it builds the policy text with two clickable title spans. It then wires the dialog's
 * dismiss and agree buttons to listeners that receive both the dialog and this activity. Nothing
 * here writes isFirst back, so code elsewhere must change it before later launches can skip the
 * dialog.
 */
package com.valsanor.photocompression.activity

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.compress.AgreeClickListener
import app.compress.DismissFinishListener
import app.compress.PrivacyPolicySpan
import app.compress.UserAgreementSpan
import app.databinding.ActivityWelcomeBinding

class WelcomeActivity:BaseActivity<ActivityWelcomeBinding>() {
    var prefs: SharedPreferences? = null
    var welcomeActivity: WelcomeActivity? = null


    override fun initView(savedInstanceState: Bundle?) {
        welcomeActivity = this
        prefs = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        // A missing key, or a null prefs, counts as a first launch and shows the dialog.
        val isFirst =
            prefs?.getBoolean("isFirst", true) ?: true
        if (isFirst) {
            val selectorDialog = Dialog(this, R.style.select_dialog)
            selectorDialog.setContentView(R.layout.activity_policy)
            selectorDialog.setCanceledOnTouchOutside(false)
            // Together these keep the dialog open until one of its two buttons is pressed, so
            // neither an outside tap nor Back can skip the choice.
            selectorDialog.setCancelable(false)
            selectorDialog.show()
            val tvPolicy: TextView = selectorDialog.findViewById<TextView>(R.id.tv_content)!!
            val builder = SpannableStringBuilder()
            val tips = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：" +
                    "为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。" +
                    "如您同意，请点击“同意”接受我们的服务。"
            builder.append(tips)
            //设置部分文字点击事件
            val agreementSpan: ClickableSpan = UserAgreementSpan(this)
            // Each span runs six characters from an opening bracket, which covers one bracketed
            // title exactly. The first bracket marks the agreement title and the last bracket
            // marks the privacy title. If tips changes the length of either title, or gains
            // another bracket, the spans no longer line up.
            var start = tips.indexOf("《")
            builder.setSpan(agreementSpan, start, start + 6, 0)
            val privacySpan: ClickableSpan = PrivacyPolicySpan(this)
            start = tips.lastIndexOf("《")
            builder.setSpan(privacySpan, start, start + 6, 0)
            // LinkMovementMethod is what passes taps on the text to the clickable spans.
            tvPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPolicy.setText(builder, TextView.BufferType.SPANNABLE)
            tvPolicy.setHighlightColor(ContextCompat.getColor(this, R.color.transparent))
            selectorDialog.findViewById<View>(R.id.btDismiss)!!.setOnClickListener(
                DismissFinishListener(selectorDialog, this)
            )
            selectorDialog.findViewById<View>(R.id.btAgree)!!.setOnClickListener(
                AgreeClickListener(selectorDialog, this)
            )
        } else {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBar(binding?.titleBar, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
