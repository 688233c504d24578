package com.valsanor.photocompression.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valsanor.photocompression.R
import databinding.ActivityLubanCompressBinding
import listener.LubanCompressResultListener
import app.compress.SandboxUriTransformEngine
import app.files.DialogUtils
import utils.GlideImageEngine
import app.files.PermissionDialogUtils
import java.io.File

/**
 * Screen for picking one image and running it through a background job. The result of both the
 * picker and the job goes to a LubanCompressResultListener that receives this activity.
 */
class LubanCompressActivity() : BaseActivity<ActivityLubanCompressBinding>() {

    lateinit var activity: Activity
    var selectedMedia: ArrayList<LocalMedia>? = null
    var outputFile: File? = null
    var progressDialog: Dialog? = null
    var compressedPath: String? = null
    var originalPath: String? = null
    var text: String? = ""

    companion object {
        const val NONE = 0
    }

    var compressedFiles: ArrayList<File> = ArrayList()
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Copies format as it is at construction (JPEG). initView later sets format to PNG, so tapping
     * the default option sets format back to JPEG, not PNG.
     */
    var outputFormat: Bitmap.CompressFormat = format
    var originalText: String? = ""
    var compressedText: String? = ""
    /**
     * True means the next tap on the switch button shows the compressed image. The flag flips
     * after every tap.
     */
    var showCompressed: Boolean = true
    val handler = Handler()
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white) // 设置状态栏颜色
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .statusBarDarkFont(true) // 设置状态栏字体颜色为深色
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_luban_compress
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity = this
        binding?.titleBar?.setTitleText(activity.getString(R.string.luban_compress))
        binding?.titleBar?.hideRightText2()
        format = Bitmap.CompressFormat.PNG
        // Created once here and reused for every compression run; the compress tap only shows it.
        progressDialog = DialogUtils.showProgressDialog(activity, "正在压缩保存中，请稍等。。")
        binding?.ivImage?.let {
            Glide.c(activity).b(activity).o(R.mipmap.bg_add_image)
                .b()
                .A(it)
        }
        binding?.rbDefaultFormat?.setOnClickListener {
            format = this.outputFormat
        }
        binding?.rbPng?.setOnClickListener {
            format = Bitmap.CompressFormat.PNG
        }
        binding?.rbJpeg?.setOnClickListener {
            format = Bitmap.CompressFormat.JPEG
        }
        binding?.rbWebp?.setOnClickListener {
            format = Bitmap.CompressFormat.WEBP
        }
        binding?.btnCompress?.setOnClickListener {
            if (k5.b_2.a(
                    activity,"android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                // With nothing picked yet, nothing is queued and the progress dialog stays hidden.
                if (originalPath == null) {
                    Toast.makeText(activity, "请先选取图片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (k5.b_2.a(
                        activity,"android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    // getExternalFilesDir returns null when shared storage is unavailable, so this
                    // path can be null.
                    var compressFilePath: String? =
                        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
                    progressDialog?.show()
                    val builder = n5.f_2.a_2(activity)
                    builder.f.add(n5.e_2(originalPath))
                    builder.c = 200
                    builder.b = compressFilePath
                    builder.e = android.support.v4.media.b_2.a
                    builder.d = LubanCompressResultListener(this@LubanCompressActivity)
                    val luban = n5.f_2(builder)
                    val context = builder.a
                    val providers = luban.e
                    // && binds tighter than ||, so this reads providers == null || (providers is
                    // empty && luban.c != null).
                    if (providers == null || providers.size == 0 && luban.c != null) {
                        luban.c.c()
                    }
                    // 逐个提交压缩任务
                    val iterator = luban.e.iterator()
                    while (iterator.hasNext()) {
                        val provider = iterator.next()
                        AsyncTask.SERIAL_EXECUTOR.execute(n5.d_2(luban, context, provider))
                        iterator.remove()
                    }
                } else {
                    PermissionDialogUtils.showPermissionDialog(
                        activity,
                        getString(R.string.luban_compress_permission),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            } else {
                PermissionDialogUtils.showPermissionDialog(
                    activity,
                    getString(R.string.luban_compress_permission),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        // Setting isChecked from code does not fire the click listeners above, so format stays PNG
        // until one of the options is tapped.
        binding?.rbDefaultFormat?.isChecked = true
        binding?.btnSwitch?.setOnClickListener {
            if (showCompressed) {
                showCompressed()
                showCompressed = false
            } else {
                showOriginal()
                showCompressed = true
            }
        }
        binding?.btnSelect?.setOnClickListener {
            if (k5.b_2.a(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) PictureSelector.create(this@LubanCompressActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false) // 隐藏相机图标
                .setImageEngine(GlideImageEngine.Holder.instance) // 设置图片加载引擎
                .setMaxSelectNum(1) // 设置可选择的最大数量
               .setSandboxFileEngine(SandboxUriTransformEngine())
                .forResult(LubanCompressResultListener(this@LubanCompressActivity))
            else {
                PermissionDialogUtils.showPermissionDialog(
                    activity,
                    getString(R.string.img_compress_permission),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    fun showCompressed() {
        binding?.tvInfo?.text = compressedText
        binding?.ivImage?.let {
            Glide.c(activity).b(activity).p(compressedPath)
                .f()
                .A(it)
        }
    }

    fun showOriginal() {
        binding?.tvInfo?.text = originalText
        binding?.ivImage?.let {
            Glide.c(activity).b(activity).p(originalPath)
                .f()
                .A(it)
        }
    }

}
