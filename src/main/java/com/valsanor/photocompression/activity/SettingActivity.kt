/*
 * Shows the app's version, clears the pictures directory that holds compressed output, and opens
 * the privacy and agreement pages in WebActivity by passing url and title extras.
 */
package com.valsanor.photocompression.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R
import app.databinding.SettingsBindingBase
import app.files.FileUtils

class SettingActivity : BaseActivity<SettingsBindingBase>() {
    /**
     * Holds this once initView runs; the cache listener resolves the directory through it.
     */
    var activity: SettingActivity? = null
    public override fun initView(bundle: Bundle?) {
        activity = this
        binding?.versionText?.let {
            // Shows versionName from the package manager, or the fixed fallback string when the
            // package lookup throws NameNotFoundException.
            it.setText(try {
                val info = this.packageManager.getPackageInfo(this.packageName, 0)
                info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "1.0.1"
            })
        }
        binding?.backButton?.setOnClickListener {
            finish()
        }
        binding?.cacheButton?.setOnClickListener {
            // This is the directory RatioCompressActivity writes its output into. The toast
            // appears only when deleteDirectory reports success.
            val path = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            if (FileUtils.deleteDirectory(path.toString())) {
                Toast.makeText(activity, "已清理缓存", Toast.LENGTH_SHORT).show()
            }
        }
        binding?.privacyButton?.setOnClickListener {
            // WebActivity reads the url and title extras under these same keys.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://vendor.example/agreement/app/yszc.html")
            intent.putExtra("title", "隐私政策")
            this.startActivity(intent)
        }
        binding?.agreementButton?.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://vendor.example/agreement/app/yhfw.html")
            intent.putExtra("title", "用户协议")
            this.startActivity(intent)
        }
    }
    override fun initImmersionBar() {
        // The base setup runs first, and the transparent bar with dark status font is applied over
        // it.
        super.initImmersionBar()
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
    /**
     * Only delegates to the superclass.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
}
