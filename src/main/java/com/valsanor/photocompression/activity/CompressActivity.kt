/*
 * Lets the user pick one image, choose a scale ratio, an output format and a size limit in KB,
 * then compress it and compare the original with the result. openGallery fills sourcePath, the
 * image size and the format fields from the first picked item, and presets kbInput. compressButton
 * reads those fields: PNG goes to CompressCoroutine, while JPEG and WEBP go to ImageCompressor
 * with FileResultListener. showCompressResult records the compressed file and its summary, and
 * switchPreviewButton toggles between the two previews. A picture must be chosen before
 * compressing, since the compress handler stops while sourcePath is null.
 */
package com.valsanor.photocompression.activity

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.ValueOf
import app.compress.SandboxCopyEngine
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.TitleBackBar
import app.compress.CompressCoroutine
import app.compress.FileResultListener
import compressor.ImageCompressor
import app.databinding.ActivityCompressBinding
import app.files.DialogUtils
import app.files.GlideImageEngine
import app.files.PermissionDialogUtils
import app.image.MediaSaver
import kotlinx.coroutines.launch
import permission.PermissionUtils
import java.io.File
import java.text.DecimalFormat
import java.text.Format
import java.util.ArrayList

class CompressActivity : BaseActivity<ActivityCompressBinding>() {
    lateinit var mContext: Activity
    var selectedMedia: ArrayList<LocalMedia?>? = null

    /**
     * Edge length handed to ImageCompressor as builder.size; recomputed whenever the ratio or the
     * picture changes.
     */
    var targetSize = 0
    var imageWidth = 0 // 需要压缩图片的宽度
    var imageHeight = 0 // 需要压缩图片的高度
    var targetKb = 0 // 可设置压缩图片kb
    var outputFile: File? = null
    var loadingDialog: Dialog? = null
    var sourcePath: String? = null
    var resultPath: String? = null
    var sourcePaths = ArrayList<String>()
    /**
     * Ratio of the checked button (1.0, 0.5 or 0.3), kept so a later pick can recompute targetSize
     * with it.
     */
    var scaleRatio = 1.0
    var tempFiles = ArrayList<File>()
    /**
     * Format of the picked source, derived from its MIME type; originalFormatButton copies it into
     * compressFormat.
     */
    var saveFormat = Bitmap.CompressFormat.JPEG
    /**
     * Output format actually used by the compress handler and by the file suffix choice.
     */
    var compressFormat = Bitmap.CompressFormat.JPEG
    var originalInfo = ""
    var compressedInfo = ""
    /**
     * Drives switchPreviewButton; false once showCompressResult has shown the compressed image.
     */
    var isOriginalShown: Boolean = true // 当前显示的是否为原图
    val handler: Handler = Handler()

    override fun initView(savedInstanceState: Bundle?) {
        mContext = this
        binding?.titleBar?.setTitleText(mContext.getString(R.string.image_compression))
        // Created once here and shown only when compression starts.
        loadingDialog = DialogUtils.createLoadingDialog(mContext, "正在压缩保存中，请稍等。。")
        compressFormat = Bitmap.CompressFormat.JPEG
        binding?.titleBar?.hideRightText2()
        binding?.jpegButton?.isChecked = true
        binding?.previewImage?.let {
            Glide.with(mContext).load(R.drawable.pciture_load).centerCrop()
                .into(it)
        }
        binding?.sizeTipButton?.setOnClickListener {
            val alertDialog =
                AlertDialog.Builder(mContext).setIcon(R.drawable.permission_storage).setTitle("尺寸提示").setMessage(mContext.getString(R.string.size_tips)).create()
            alertDialog.show()
        }
        binding?.titleBar?.clickTitleRight2 = object : TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                if (outputFile === null) {
                    Toast.makeText(mContext, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
                }
                if (MediaSaver.saveImage(mContext, outputFile)) {
                    Toast.makeText(mContext, "保存图库成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // 设置压缩比例
        binding?.ratio100Button?.isChecked = true
        // Runs before any picture is chosen, so both dimensions are still 0 and targetSize starts
        // at 0.
        targetSize = if (imageWidth > imageHeight) imageHeight else imageWidth
        // At 100% the shorter side is kept, while the scaled ratios take a share of the longer
        // side. For a 4000x3000 picture: 100% gives 3000, 50% gives 2000, 30% gives 1200.
        binding?.ratioGroup?.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            if (checkedId == binding?.ratio100Button?.id) {
                scaleRatio = 1.0
                targetSize = if (imageWidth > imageHeight) imageHeight else imageWidth
            } else if (checkedId == binding?.ratio50Button?.id) {
                scaleRatio = 0.5
                targetSize = if (imageWidth > imageHeight) (imageWidth * 0.5).toInt() else (imageHeight * 0.5).toInt()
            } else if (checkedId == binding?.ratio30Button?.id) {
                scaleRatio = 0.3
                targetSize = if (imageWidth > imageHeight) (imageWidth * 0.3).toInt() else (imageHeight * 0.3).toInt()
            }
        }
        // 设置压缩格式
        binding?.originalFormatButton?.setOnClickListener(View.OnClickListener { compressFormat = saveFormat })
        binding?.pngButton?.setOnClickListener(View.OnClickListener { compressFormat = Bitmap.CompressFormat.PNG })
        binding?.jpegButton?.setOnClickListener(View.OnClickListener { compressFormat = Bitmap.CompressFormat.JPEG })
        binding?.webpButton?.setOnClickListener(View.OnClickListener { compressFormat = Bitmap.CompressFormat.WEBP })
        // Kb压缩图片处理逻辑
        binding?.compressButton?.setOnClickListener {
            if (PermissionUtils.isGranted(mContext, WRITE_EXTERNAL_STORAGE)) {
                if (sourcePath === null) {
                    Toast.makeText(mContext, "请先选取图片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val loadingHandler = Handler()
                // Read at click time, so an edited kbInput overrides the half-size value preset by
                // openGallery.
                targetKb = ValueOf.toInt(binding?.kbInput?.text)
                if (targetKb <= 0) {
                    Toast.makeText(mContext, "设置kb必须大于0", Toast.LENGTH_SHORT).show()
                }
                val uris = ArrayList<Uri>()
                // The single picked path is wrapped as a file Uri.
                uris.add(Uri.fromFile(File(sourcePath!!)))
                // App-specific pictures directory on external storage; the safe call leaves outDir
                // null when no such directory is available.
                val outDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
                // Shown before dispatch; only the unsupported-format branch below dismisses it
                // here.
                loadingDialog?.show()
                if (PermissionUtils.isGranted(mContext, WRITE_EXTERNAL_STORAGE)) {
                    // Suffix handed to CompressCoroutine in the PNG branch.
                    val fileSuffix: String = if (compressFormat === Bitmap.CompressFormat.JPEG) {
                        ".jpg"
                    } else if (compressFormat === Bitmap.CompressFormat.PNG) {
                        ".png"
                    } else if (compressFormat === Bitmap.CompressFormat.WEBP) {
                        ".webp"
                    } else {
                        "jpg"
                    }
                    if (compressFormat === Bitmap.CompressFormat.PNG) {
                        // The trailing parentheses call the coroutine object's invoke operator,
                        // and lifecycleScope cancels the work when the activity is destroyed.
                        lifecycleScope.launch { CompressCoroutine(this@CompressActivity, loadingHandler, fileSuffix)() }
                    } else if (compressFormat === Bitmap.CompressFormat.JPEG || compressFormat === Bitmap.CompressFormat.WEBP) {
                        // JPEG and WEBP use this builder with the current targetSize,
                        // compressFormat and targetKb; constructing ImageCompressor is the only
                        // step taken here.
                        val builder = ImageCompressor.Builder(mContext, sourcePath!!) // 输入源
                        builder.outputDir = outDir // 输出文件路径
                        builder.size = targetSize
                        builder.format = compressFormat // 压缩格式
                        builder.keepRatio = true
                        builder.belowKb = targetKb
                        builder.saveInDcim = true
                        builder.listener = FileResultListener(this) // 回调
                        ImageCompressor(builder)
                    } else {
                        // No compression was started, so the dialog is closed right away.
                        loadingDialog?.dismiss()
                        Toast.makeText(mContext, "暂不支持此类型", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    PermissionDialogUtils.showPermissionDialog(mContext, getString(R.string.denied_storage_media), WRITE_EXTERNAL_STORAGE)
                }
            } else {
                PermissionDialogUtils.showPermissionDialog(mContext, getString(R.string.denied_storage_media), WRITE_EXTERNAL_STORAGE)
            }
        }

        // 切换显示原图与压缩图
        binding?.switchPreviewButton?.setOnClickListener(View.OnClickListener {
            // Each click flips between the compressed and the original preview, and the flag
            // records which one is now visible.
            if (isOriginalShown) {
                refreshCompressedPreview()
                isOriginalShown = false
            } else {
                refreshOriginalPreview()
                isOriginalShown = true
            }
        })
        binding?.titleBar?.clickTitleRight2 = object : TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                openGallery(1, false)
            }
        }

        // Without the storage permission a dialog asks for it instead of opening the picker.
        binding?.selectImageButton?.setOnClickListener(View.OnClickListener {
            if (PermissionUtils.isGranted(mContext, WRITE_EXTERNAL_STORAGE)) {
                openGallery(1, false)
            } else {
                PermissionDialogUtils.showPermissionDialog(mContext, getString(R.string.denied_select_picture), WRITE_EXTERNAL_STORAGE)
            }
        })
    }

    fun openGallery(chooseModel: Int, isSingle: Boolean) {
        // The picker offers images only, hides the camera entry, allows one selection and copies
        // files into the sandbox through SandboxCopyEngine.
        PictureSelector.create(mContext).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
            .setImageEngine(GlideImageEngine.InstanceHolder.instance).setMaxSelectNum(1).setSandboxFileEngine(SandboxCopyEngine())
            .forResult(
                object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                        // A cancelled or empty pick keeps every field from the previous picture.
                        if (result.isNullOrEmpty()) return
                        selectedMedia = result
                        // Falls back to 1280x720 when the item has no dimensions; these fields
                        // feed the ratio listener.
                        imageWidth = result[0]?.width ?: 1280
                        imageHeight = selectedMedia?.get(0)?.height ?: 720
                        val iterator: ListIterator<LocalMedia?>? = selectedMedia?.listIterator()
                        if (iterator == null) return
                        while (iterator.hasNext()) {
                            // From Android Q on, the sandbox copy made by SandboxCopyEngine is
                            // used instead of the original path. sourcePath always takes the first
                            // item, while each loop pass appends one entry to sourcePaths.
                            sourcePath = if (SdkVersionUtils.isQ()) selectedMedia?.get(0)?.sandboxPath else selectedMedia?.get(0)?.path
                            sourcePaths.add(iterator.next()?.let { if (SdkVersionUtils.isQ()) it.sandboxPath else it.path } ?: "")
                        }
                        // An unrecognised MIME type leaves the label at png and saveFormat at its
                        // previous value.
                        var format = "png"
                        binding?.originalFormatButton?.visibility = View.VISIBLE
                        val mimeType = selectedMedia?.get(0)?.mimeType
                        if (mimeType.equals("image/jpeg", false)) {
                            saveFormat = Bitmap.CompressFormat.JPEG
                            format = "jpg"
                        } else if (mimeType.equals("image/png", false)) {
                            saveFormat = Bitmap.CompressFormat.PNG
                            // A PNG source hides the original-format button until another format
                            // is picked, so PNG can still be chosen only through pngButton.
                            binding?.originalFormatButton?.visibility = View.GONE
                            format = "png"
                        } else if (mimeType.equals("image/webp", false)) {
                            saveFormat = Bitmap.CompressFormat.WEBP
                            format = "webp"
                        }
                        // Each new pick resets the output format, and its button, to JPEG,
                        // whatever the source format was.
                        compressFormat = Bitmap.CompressFormat.JPEG
                        binding?.jpegButton?.isChecked = true
                        val width = selectedMedia?.get(0)?.width
                        val height = selectedMedia?.get(0)?.height
                        if (width != 0 && height != 0) {
                            // Bytes are turned into KB, then into MB above 1024 KB. A
                            // 3,145,728-byte file gives 3072 KB, then 3, shown as "3M".
                            var size = (selectedMedia?.get(0)?.size ?: 0L).toFloat() / 1024
                            val df: Format = DecimalFormat("0.#")
                            var sizeUnit = "kb"
                            if (size > 1024) {
                                size /= 1024
                                sizeUnit = "M"
                            }
                            // For example "原图jpg: 4000X3000 3M".
                            originalInfo = "原图$format: ${width}X$height ${df.format(size)}$sizeUnit"
                            refreshOriginalPreview()
                            // The pick button and its hint are hidden only after a readable
                            // picture.
                            binding?.selectImageButton?.visibility = View.GONE
                            binding?.selectImageHint?.visibility = View.GONE

                            // The preset target is half the original size, converted back to KB:
                            // the 3 M example becomes 1.5, then 1536 KB.
                            size /= 2
                            if (sizeUnit == "M") {
                                size *= 1024
                            }
                            // These locals shadow the fields and default to 0 rather than to
                            // 1280x720.
                            val imageWidth: Int = selectedMedia?.get(0)?.width ?: 0
                            val imageHeight: Int = selectedMedia?.get(0)?.height ?: 0
                            binding?.kbInput?.setText(DecimalFormat("0").format(size))
                            // The checked ratio applies to the new picture as in the ratio listener.
                            targetSize = if (scaleRatio < 1.0) (maxOf(imageWidth, imageHeight) * scaleRatio).toInt()
                                else if (imageWidth > imageHeight) imageHeight else imageWidth
                        } else {
                            Toast.makeText(mContext, "图片无法识别，请更换一张", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onCancel() {
                    }
                }
            )
    }

    /**
     * 展示压缩结果
     *
     * @param compressedFile 压缩后的文件
     * @param type       压缩格式
     */
    fun showCompressResult(compressedFile: File?, type: Bitmap.CompressFormat) {
        // The compressed image becomes the visible preview, so the toggle flag is set to match.
        isOriginalShown = false
        binding?.switchPreviewButton?.visibility = View.VISIBLE
        resultPath = compressedFile?.absolutePath
        if ("" != resultPath) {
            // The full bitmap is decoded only to read the real output width and height for the
            // summary.
            val bmp: Bitmap = BitmapFactory.decodeFile(resultPath)
            // Same KB/MB conversion as for the original; a 524,288-byte result reads "512kb".
            var size = (compressedFile?.length() ?: 0L).toFloat() / 1024
            val df: Format = DecimalFormat("0.#")
            var sizeUnit = "kb"
            if (size > 1024) {
                sizeUnit = "M"
                size /= 1024
            }
            // Extension label for the summary; any other format is labelled png.
            val compressFormat = if (type === Bitmap.CompressFormat.JPEG) {
                "jpg"
            } else if (type === Bitmap.CompressFormat.PNG) {
                "png"
            } else if (type === Bitmap.CompressFormat.WEBP) {
                "webp"
            } else {
                "png"
            }
            // For example "压缩后jpg: 1200x900 512kb".
            compressedInfo = "压缩后$compressFormat: ${bmp.width}x${bmp.height} ${df.format(size)}$sizeUnit"
            refreshCompressedPreview()
        }
    }

    /**
     * Shows compressedInfo and loads resultPath into the shared preview view; used by the toggle
     * and by showCompressResult.
     */
    fun refreshCompressedPreview() {
        binding?.imageInfoText?.text = compressedInfo
        binding?.previewImage?.let {
            Glide.with(mContext).load(resultPath).fitCenter().into(it)
        }
    }

    /**
     * Shows originalInfo and loads sourcePath into the same preview view, replacing whichever
     * image was there.
     */
    fun refreshOriginalPreview() {
        binding?.imageInfoText?.text = originalInfo
        binding?.previewImage?.let {
            Glide.with(mContext).load(sourcePath).fitCenter().into(it)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_compress
    }

    /**
     * Status and navigation bars take the theme colour with dark status icons, and
     * fitsSystemWindows keeps the layout clear of them.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_theme).navigationBarColor(R.color.color_theme).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }
}
