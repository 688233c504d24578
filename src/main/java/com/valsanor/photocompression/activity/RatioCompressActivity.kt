/*
 * Lets the user pick one image, then scales it by a chosen ratio and re-encodes it at a chosen
 * quality and format into the app's external pictures directory. A picked image's sandbox path
 * goes into imagePath and its decoded bitmap into originalBitmap. The action button decodes
 * imagePath on the IO dispatcher and writes the scaled result. It then points imagePath,
 * outputFile and currentSize at the new file. showOriginal and showCompressed swap the preview
 * between the kept original bitmap and whatever imagePath now names, while the seek bars and radio
 * buttons only write fields that the next compression run reads.
 */
package com.valsanor.photocompression.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.format.Formatter
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.compress.SandboxCopyEngine
import com.luck.picture.lib.utils.ValueOf
import com.valsanor.photocompression.R
import app.databinding.EditSettingsBindingBase
import app.files.DialogUtils
import app.files.GlideImageEngine
import app.files.PermissionDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionUtils
import java.io.File
import java.io.FileOutputStream

class RatioCompressActivity : BaseActivity<EditSettingsBindingBase>() {
    /**
     * Set to this in initView, and every listener and Glide call uses it, so initView must run
     * before any of them.
     */
    lateinit var context: Activity
    /**
     * Format the next compression run writes, set by the radio buttons; its lowercased enum name
     * also becomes the output file's extension.
     */
    var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var fileSuffix = "png"
    /**
     * Copied from compressFormat's initializer when the object is built, so it holds JPEG;
     * radioButtonTwo resets the format to it.
     */
    var defaultFormat: Bitmap.CompressFormat = compressFormat
    var imageWidth = 0
    var imageHeight = 0
    /**
     * Picker result; with a selection limit of one, only its first element is read.
     */
    var selectedMedia: ArrayList<LocalMedia>? = null
    var loadingDialog: Dialog? = null
    var outputFile: File? = null
    /**
     * Starts as the picked sandbox copy and is replaced by each output file, so a second run
     * scales the previous output again: two runs at ratio 5 leave a quarter of the original width.
     */
    var imagePath: String? = null
    /**
     * Decoded at pick time and not replaced by compression runs, so showOriginal keeps showing the
     * picked image after several runs.
     */
    var originalBitmap: Bitmap? = null
    /**
     * Tenths of the source size: 10 keeps the size unchanged, and the scale seek bar sets it to
     * progress + 2.
     */
    var scaleRatio = 10
    /**
     * Percentage passed to Bitmap.compress; PNG output is lossless and ignores it.
     */
    var qualityRatio = 90
    /**
     * Formatted size of the file imagePath names, while originalSize keeps the picked file's size.
     */
    var currentSize = ""
    var originalSize = ""
    /**
     * Which preview iconImageEdit toggles away from; it is true at start, so the first tap shows
     * the original.
     */
    var showingCompressed = true

    public override fun initView(bundle: Bundle?) {
        context = this
        binding?.titleBar?.setTitleText(context.getString(R.string.settings_ratio))
        binding?.titleBar?.hideRightText2()
        // Created once here, shown when a compression run starts and dismissed in the posted
        // callback.
        loadingDialog = DialogUtils.createLoadingDialog(context, "正在压缩保存中，请稍等。。")
        compressFormat = Bitmap.CompressFormat.JPEG
        binding?.iconImage?.let {
            Glide.with(context).load(R.mipmap.ic_launcher).centerCrop().into(it)
        }
        binding?.scaleSeekTwo?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress 0 gives ratio 2 and the label 20%; progress 8 gives 10, the full
                    // size.
                    scaleRatio = progress + 2
                    binding?.degreeHintText?.text = "${scaleRatio * 10}%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
        }
        binding?.scaleSeekOne?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The offset of 4 makes the lowest quality setting 40%, the percentage that
                    // Bitmap.compress takes, like the starting 90.
                    qualityRatio = (progress + 4) * 10
                    binding?.scaleHintText?.text = "${qualityRatio}%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
        }
        // Restores defaultFormat, which is JPEG, the same format radioButtonOne sets.
        binding?.radioButtonTwo?.setOnClickListener {
            compressFormat = defaultFormat
        }
        binding?.radioButtonThree?.setOnClickListener {
            compressFormat = Bitmap.CompressFormat.PNG
        }
        binding?.radioButtonOne?.setOnClickListener {
            compressFormat = Bitmap.CompressFormat.JPEG
        }
        binding?.radioButtonFour?.setOnClickListener {
            compressFormat = Bitmap.CompressFormat.WEBP
        }
        // Checking radioButtonOne matches the JPEG format set above.
        binding?.radioButtonOne?.isChecked = true
        binding?.iconImageEdit?.setOnClickListener {
            // Each tap flips the flag after switching, so taps alternate between the original and
            // the current file.
            if (showingCompressed) {
                showOriginal()
                showingCompressed = false
            } else {
                showCompressed()
                showingCompressed = true
            }
        }
        binding?.actionText?.setOnClickListener {
            // Without storage permission the tap only shows the permission dialog and stops.
            val hasWriteExternalStoragePermission =
                PermissionUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!hasWriteExternalStoragePermission) {
                PermissionDialogUtils.showPermissionDialog(
                    context,
                    getString(R.string.open_compression_external_tips),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                return@setOnClickListener
            }
            // imagePath stays null until the picker callback sets it.
            if (imagePath != null) {
                // Created on the main thread inside the click listener, so posted work runs on the
                // main looper.
                var handler = Handler()
                val sandboxFiles = ArrayList<Uri>()
                sandboxFiles.add(Uri.fromFile(File(imagePath)))
                val outputDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + ""
                if (PermissionUtils.isGranted(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val captionText = binding?.captionText?.text?.toString()
                    // The two size inputs are checked only when captionText's text contains this
                    // marker. Otherwise compression runs without reading them.
                    if (captionText != null && captionText.contains("设置比例", false)) {
                        if (ValueOf.toInt(binding?.manualEditTwo?.text) <= 0) {
                            Toast.makeText(context, "设置kb必须大于0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        if (ValueOf.toInt(binding?.manualEditOne?.text) <= 0) {
                            Toast.makeText(context, "设置kb必须大于0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    // Shown before the coroutine starts and dismissed only in the posted block,
                    // which runs whether or not decoding succeeded.
                    loadingDialog?.show()
                    // Written on the IO dispatcher and read after withContext returns; it stays
                    // null when the file can't be decoded, and then only the dialog is dismissed.
                    var compressedFile: File? = null
                    lifecycleScope.launch {
                        // Scale and re-encode the picture off the main thread
                        withContext(Dispatchers.IO) {
                            val source = BitmapFactory.decodeFile(imagePath)
                            if (source != null) {
                                // Integer division truncates and maxOf keeps each side at least
                                // one pixel: a 4000×3000 source at ratio 5 becomes 2000×1500,
                                // while a 3-pixel side at ratio 2 gives 0 and is raised to 1.
                                val width = maxOf(source.width * scaleRatio / 10, 1)
                                val height = maxOf(source.height * scaleRatio / 10, 1)
                                val scaled = Bitmap.createScaledBitmap(source, width, height, true)
                                // Named from the current time in milliseconds plus the format's
                                // lowercased enum name, giving a .jpeg, .png or .webp suffix, so
                                // each run writes a new file beside earlier ones.
                                val file = File(
                                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    "${System.currentTimeMillis()}.${compressFormat.name.lowercase()}"
                                )
                                // use closes the stream even if compress throws.
                                FileOutputStream(file).use { scaled.compress(compressFormat, qualityRatio, it) }
                                compressedFile = file
                            }
                        }
                        // Applies the result on the main thread: the output becomes the new
                        // imagePath and its size the new currentSize, and the preview switches to
                        // it with showingCompressed reset so the next toggle shows the original.
                        handler.post {
                            loadingDialog?.dismiss()
                            val file = compressedFile
                            if (file != null) {
                                outputFile = file
                                imagePath = file.path
                                currentSize = Formatter.formatFileSize(context, file.length())
                                showingCompressed = true
                                showCompressed()
                            }
                        }
                    }
                } else {
                    PermissionDialogUtils.showPermissionDialog(
                        context,
                        getString(R.string.open_compression_external_tips),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            } else {
                Toast.makeText(context, "请先选取图片", Toast.LENGTH_SHORT).show()
            }
        }
        binding?.backImage?.setOnClickListener {
            val hasWriteExternalStoragePermission =
                PermissionUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!hasWriteExternalStoragePermission) {
                PermissionDialogUtils.showPermissionDialog(
                    context,
                    getString(R.string.open_camera_tips),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                return@setOnClickListener
            }
            // Opens an image-only gallery limited to one pick, with SandboxCopyEngine supplying
            // the sandbox copy whose path onResult reads.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                .setMaxSelectNum(1)
                .setSandboxFileEngine(SandboxCopyEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        selectedMedia = result
                        // The sandbox path becomes the source for both the preview and the next
                        // compression run.
                        imagePath = selectedMedia!![0].sandboxPath
                        originalBitmap = BitmapFactory.decodeFile(imagePath)

                        // Both sizes start equal, and a later compression run changes only
                        // currentSize.
                        val fileSize = Formatter.formatFileSize(context, File(imagePath.orEmpty()).length())
                        currentSize = fileSize
                        originalSize = fileSize

                        binding?.subtitleText?.text = fileSize

                        binding?.iconImage?.let {
                            Glide.with(context).load(imagePath)
                                .fitCenter().into(it)
                        }
                    }
                    // Cancelling leaves the previous selection and all fields unchanged.
                    override fun onCancel() {

                    }
                })
        }
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
    /**
     * Loads the bitmap decoded at pick time rather than a path, so the picked image appears
     * whatever later runs wrote.
     */
    fun showOriginal() {
        binding?.subtitleText?.text = originalSize
        binding?.iconImage?.let { Glide.with(context).load(originalBitmap).fitCenter().into(it) }
    }
    /**
     * Loads by path, so it shows the latest output after a run, or the picked file before any run.
     */
    fun showCompressed() {
        binding?.subtitleText?.text = currentSize
        binding?.iconImage?.let { Glide.with(context).load(imagePath).fitCenter().into(it) }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_compress_ratio
    }
}
