/*
 * Lets the user pick one gallery image, compress it with Luban into the app's external Pictures
 * directory, and flip the preview between the original and the compressed image. The gallery
 * picker and the Luban job both report to a new CompressResultListener wrapping this activity. The
 * compress button and the two preview methods read originalPath, compressedPath, originalText and
 * compressedText, but nothing in this class assigns them. Until another object sets originalPath,
 * the compress button only shows a toast.
 */
package com.valsanor.photocompression.activity

import permission.PermissionUtils
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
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
import app.databinding.ScrollRadioBindingBase
import app.compress.CompressResultListener
import top.zibin.luban.Luban
import app.compress.SandboxCopyEngine
import app.files.DialogUtils
import app.files.GlideImageEngine
import app.files.PermissionDialogUtils
import java.io.File

/**
 * Screen for picking one image and running it through a background job. The result of both the
 * picker and the job goes to a CompressResultListener that receives this activity.
 */
class LubanCompressActivity() : BaseActivity<ScrollRadioBindingBase>() {

    /**
     * Assigned at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: Activity
    var selectedMedia: ArrayList<LocalMedia>? = null
    var outputFile: File? = null
    var progressDialog: Dialog? = null
    var compressedPath: String? = null
    var originalPath: String? = null
    var resultPath: String? = ""


    var compressedFiles: ArrayList<File> = ArrayList()
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Copies format's initial value (JPEG) once at construction. initView later sets format to
     * PNG, but outputFormat stays JPEG, so the first radio button puts format back to JPEG.
     */
    var outputFormat: Bitmap.CompressFormat = format
    var originalText: String? = ""
    var compressedText: String? = ""
    /**
     * True means the next tap on the edit icon shows the compressed image; each tap flips it.
     */
    var showCompressed: Boolean = true
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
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
        return R.layout.activity_luban
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity = this
        binding?.titleBar?.setTitleText(activity.getString(R.string.luban_compress))
        binding?.titleBar?.hideRightText2()
        format = Bitmap.CompressFormat.PNG
        // Built once and reused for every compression run; only show is called in this class.
        progressDialog = DialogUtils.createLoadingDialog(activity, "正在压缩保存中，请稍等。。")
        binding?.backImage?.let {
            Glide.with(activity).load(R.mipmap.bg_add_image)
                .centerCrop()
                .into(it)
        }
        binding?.radioButtonOne?.setOnClickListener {
            format = this.outputFormat
        }
        binding?.radioButtonTwo?.setOnClickListener {
            format = Bitmap.CompressFormat.PNG
        }
        binding?.radioButtonThree?.setOnClickListener {
            format = Bitmap.CompressFormat.JPEG
        }
        binding?.radioButtonFour?.setOnClickListener {
            format = Bitmap.CompressFormat.WEBP
        }
        // The permission check runs before the null check, so a user without the permission gets
        // the permission dialog even when no image has been picked.
        binding?.actionText?.setOnClickListener {
            if (PermissionUtils.isGranted(
                    activity,"android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                // With no source image the click ends here, after a short toast and before the
                // dialog or Luban starts.
                if (originalPath == null) {
                    Toast.makeText(activity, "请先选取图片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                if (PermissionUtils.isGranted(
                        activity,"android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    // App-specific external directory. It can be null when external storage is
                    // unavailable, and it is passed on to Luban unchanged.
                    var compressFilePath: String? =
                        activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
                    progressDialog?.show()
                    // ignoreBy(200) tells Luban to skip compressing files under 200 KB. The chosen
                    // format is not passed to this builder.
                    Luban.with(activity)
                        .load(originalPath)
                        .ignoreBy(200)
                        .setTargetDir(compressFilePath)
                        .setCompressListener(CompressResultListener(this@LubanCompressActivity))
                        .launch()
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
        // Setting isChecked from code does not fire the click listener, so format stays PNG until
        // the user taps a radio button.
        binding?.radioButtonOne?.isChecked = true
        // The first tap shows the compressed image and clears the flag; the next tap shows the
        // original and sets it again.
        binding?.iconImageEdit?.setOnClickListener {
            if (showCompressed) {
                showCompressed()
                showCompressed = false
            } else {
                showOriginal()
                showCompressed = true
            }
        }
        // The picker is limited to a single image with the camera entry hidden, and the sandbox
        // engine copies the chosen file. Without the permission, a dialog explains why it is
        // needed.
        binding?.backImage?.setOnClickListener {
            if (PermissionUtils.isGranted(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) PictureSelector.create(this@LubanCompressActivity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false) // 隐藏相机图标
                .setImageEngine(GlideImageEngine.InstanceHolder.instance) // 设置图片加载引擎
                .setMaxSelectNum(1) // 设置可选择的最大数量
               .setSandboxFileEngine(SandboxCopyEngine())
                .forResult(CompressResultListener(this@LubanCompressActivity))
            else {
                PermissionDialogUtils.showPermissionDialog(
                    activity,
                    getString(R.string.img_compress_permission),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * Loads from compressedPath with fitCenter, so the whole image fits the view, unlike the
     * centerCrop placeholder.
     */
    fun showCompressed() {
        binding?.subtitleText?.text = compressedText
        binding?.backImage?.let {
            Glide.with(activity).load(compressedPath)
                .fitCenter()
                .into(it)
        }
    }

    /**
     * Mirrors showCompressed but uses the original path and caption.
     */
    fun showOriginal() {
        binding?.subtitleText?.text = originalText
        binding?.backImage?.let {
            Glide.with(activity).load(originalPath)
                .fitCenter()
                .into(it)
        }
    }

}
