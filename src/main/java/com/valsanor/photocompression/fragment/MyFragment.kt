/*
 * Fills the profile page. It shows the installed version name in captionText and wires three rows:
 * one clears the app's external Pictures directory, and two open WebActivity with url and title
 * extras for the privacy policy and user agreement pages.
 */
package com.valsanor.photocompression.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.Toast
import app.ui.fragment.BaseBindingFragment
import com.valsanor.photocompression.R
import com.valsanor.photocompression.activity.WebActivity
import app.databinding.QuadTextBindingBase
import app.files.FileUtils

class MyFragment : BaseBindingFragment<QuadTextBindingBase>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initView() {
        // A layout without captionText leaves it unset instead of failing.
        if (binding?.captionText != null) {
            binding!!.captionText.text = getVersionInfo(mContext)
        }

        //清理缓存
        binding?.firstText?.setOnClickListener(View.OnClickListener { v ->
            val dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val path = dir?.path.toString()
            val result: Boolean = FileUtils.deleteDirectory(path)
            // The toast appears only when deleteDirectory returns true; a failed delete shows
            // nothing.
            if (result) {
                Toast.makeText(mContext, "已清理缓存", Toast.LENGTH_SHORT).show()
            }
        }
        )
        //隐私政策
        binding?.secondText?.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, WebActivity::class.java)
            intent.putExtra("url", "https://legal.example/privacy.html")
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
        )
        //用户协议
        binding?.fourthText?.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, WebActivity::class.java)
            intent.putExtra("url", "https://legal.example/terms.html")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        })

    }

    /**
     * Returns the version name of this app's own package. If the package lookup throws
     * NameNotFoundException, it prints the stack trace and returns a fixed fallback version
     * string.
     */
    private fun getVersionInfo(mContext: Context): String {
        return try {
            mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.0.1"
        }
    }
}
