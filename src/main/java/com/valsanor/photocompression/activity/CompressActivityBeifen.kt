/*
 * Lets the user choose compression settings for images passed in by intent, then runs the
 * compression. initView reads the LocalMedia list and takes filePath, width, height, a default
 * target size and the source format from its first item. It then wires listeners that change
 * ratio, maxSize and outputFormat. The compress button reads targetKb from kbInput and checks
 * write storage permission. If granted, PNG output goes to a CompressFileJob launched in
 * lifecycleScope, and JPEG or WEBP output goes to ImageCompressor with a FilePickCallback bound to
 * this activity.
 */
package com.valsanor.photocompression.activity

import compress.ui.ImagePagerAdapter
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.ValueOf
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.TitleBackBar
import app.compress.CompressFileJob
import app.compress.FilePickCallback
import compressor.ImageCompressor
import app.databinding.ActivityCompressBinding
import app.files.DialogUtils
import java.io.File
import kotlin.jvm.internal.Ref
import app.image.MediaSaver
import permission.PermissionUtils

class CompressActivityBeifen : BaseActivity<ActivityCompressBinding>() {
    /**
     * Set at the start of initView, so reading it or the activity getter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Activity // 初始化 context 变量
    private val activity: Activity
        get() = context // 添加一个 getter 方法来获取 activity 对象
    /**
     * Filled from the "pathList" extra; only the item at index 0 drives size, format, default
     * kilobytes and filePath, while every item's path goes into paths.
     */
    var selectedMedia
            : ArrayList<LocalMedia>? = null
    lateinit var compressAdapter
            : ImagePagerAdapter

    /**
     * Path of the first selected item, the only file the compress button hands to the compressors.
     */
    var filePath : String? = null
    val paths = ArrayList<String>() // 存储所有图片路径的数组
    /**
     * Passed to ImageCompressor.Config.maxSize; derived from width and height and the chosen
     * ratio.
     */
    var maxSize = 0
    var ratio = 1.0
    var width = 0
    var height = 0
    var targetKb = 0
    val files = ArrayList<File>()   // 存储所有图片文件的数组
    /**
     * Format detected from the source mime type, kept so originalFormatButton can restore it after
     * another format was picked.
     */
    var format = Bitmap.CompressFormat.JPEG
    /**
     * Format actually used when the compress button is pressed; it chooses both the compressor and
     * the file extension.
     */
    var outputFormat = Bitmap.CompressFormat.JPEG
    var outputFile: File? = null
    var loadingDialog
            : Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_compress
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.mainbackground).navigationBarColor(R.color.mainbackground)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        context = this
        binding?.titleBar?.setTitleText(activity.getString(R.string.compression_settings))
        binding?.titleBar?.hideRightText2()

        //压缩dialog
        loadingDialog = DialogUtils.createLoadingDialog(activity, "正在压缩保存中，请稍等。。")

        //输出文件格式
        outputFormat = Bitmap.CompressFormat.PNG

        //获取其他类型传递过来数据
        selectedMedia = intent.getParcelableArrayListExtra("pathList")
        // The 1280 and 720 defaults apply only when selectedMedia is null, and the first item's
        // size, or 0, replaces them before maxSize is computed.
        selectedMedia?.get(0)?.let {
            width = it.width // 获取图片宽度
        } ?: run {
            width = 1280 // 默认值
        }
        selectedMedia?.get(0)?.let {
            height = it.height // 获取图片高度
        } ?: run {
            height = 720 // 默认值
        }
        // Each pass sets filePath to the first item again; the elvis return fires only when
        // selectedMedia is null, so no listeners are wired in that case.
        selectedMedia?.forEach { result ->
            if (SdkVersionUtils.isQ()) {
                filePath = selectedMedia?.get(0)?.sandboxPath
                paths.add(result.sandboxPath) // 存储图片路径
            } else {
                filePath = selectedMedia?.get(0)?.path
                paths.add(result.path) // 存储图片路径
            }
        } ?: return

        val outputFileFormat = selectedMedia?.get(0)?.mimeType
        // Matching is by mime prefix, so "image/jpeg" gives JPEG; any other type keeps the PNG set
        // just above.
        when {
            outputFileFormat?.startsWith("image/jpeg", ignoreCase = false) == true -> outputFormat = Bitmap.CompressFormat.JPEG
            outputFileFormat?.startsWith("image/png", ignoreCase = false) == true -> outputFormat = Bitmap.CompressFormat.PNG
            outputFileFormat?.startsWith("image/webp", ignoreCase = false) == true -> outputFormat = Bitmap.CompressFormat.WEBP
        }

        //初始化输出格式选择
        format = outputFormat

        //设置原图大小
        val sizeKb = selectedMedia?.get(0)?.let { it.size / 1024 } ?: 0L
        // Sizes use integer division, e.g. 300000 bytes gives 292 KB and a default target of 146.
        val defaultKb = sizeKb / 2
        width = selectedMedia?.get(0)?.width ?: 0
        height = selectedMedia?.get(0)?.height ?: 0
        binding?.kbInput?.setText(defaultKb.toString())

        // 初始化maxSize
        maxSize = if (width > height) {
            height  //如果图片的宽大于高，表示图片为横向构图。在这种情况下，选择图片的最大尺寸为高。
        } else {
            width   //是纵向构图，就会选择选择图片的最大尺寸为宽。
        }
        //默认选中jpg
        binding?.originalFormatButton?.isChecked = true

        // Adapter for result_pager.
        compressAdapter = ImagePagerAdapter(this)
        findViewById<ViewPager>(R.id.result_pager)!!.adapter = compressAdapter

        //尺寸提示
        binding?.sizeTipButton?.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setIcon(R.drawable.icon_20)
            builder.setTitle("尺寸提示")
            builder.setMessage(activity.getString(R.string.compressdescription17))
            builder.create().show()
        }

        //设置右侧保存到相册按钮
        binding?.titleBar?.setClickTitleRight2(object : TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                if (outputFile == null) {
                    Toast.makeText(activity, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
                }
                // Runs even after the toast above, since no return follows it.
                if (MediaSaver.saveImage(activity, outputFile)) {
                    Toast.makeText(activity, "保存图库成功", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // 初始选中第一个 RadioButton
        binding?.ratio100Button?.isChecked = true

        // 设置 maxSize
        maxSize = if (width > height) {
            height
        } else {
            width
        }
        // 清晰度
        binding?.ratioGroup?.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding?.ratio100Button?.id -> {
                    ratio = 1.0
                    maxSize = if (width > height)
                        height
                    else
                        width
                }
                // At 50% and 30%, maxSize scales the longer side, so a 4000x3000 image gives 2000
                // or 1200, while 100% uses the shorter side, 3000.
                binding?.ratio50Button?.id -> {
                    ratio = 0.5
                    maxSize = if (width > height)
                        (width * 0.5).toInt()
                    else
                        (height * 0.5).toInt()
                }
                binding?.ratio30Button?.id -> {
                    ratio = 0.3
                    maxSize = if (width > height)
                        (width * 0.3).toInt()
                    else
                        (height * 0.3).toInt()
                }
            }
        }

        //输出格式压缩
        binding?.originalFormatButton?.setOnClickListener view@{
            // Returns to the format detected from the source mime type.
            outputFormat = format
        }
        binding?.pngButton?.setOnClickListener view@{
            outputFormat = Bitmap.CompressFormat.PNG
        }
        binding?.jpegButton?.setOnClickListener view@{
            outputFormat = Bitmap.CompressFormat.JPEG
        }
        binding?.webpButton?.setOnClickListener view@{
            outputFormat = Bitmap.CompressFormat.WEBP
        }

        binding?.compressButton?.setOnClickListener view@{
            // Handler wrapped in Ref.ObjectRef so CompressFileJob receives a mutable holder it
            // shares with this listener.
            val handler = Ref.ObjectRef<Handler?>()
            handler.element = Handler()
            val text : Editable? = binding?.kbInput?.text
            // A value of 0 or below only shows a toast; the steps after it still run.
            targetKb = ValueOf.toInt(text)
            if (targetKb <= 0) {
                Toast.makeText(activity, "设置kb必须大于0", Toast.LENGTH_SHORT).show()
            }
            val result = ArrayList<Uri>()
            result.add(Uri.fromFile(File(filePath!!)))
            // App-specific external Pictures directory, passed as the config's suffix;
            // getExternalFilesDir returns null when shared storage is unavailable.
            val outPutPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path

            //显示Dialog
            loadingDialog?.show()
            //判断权限，有权限压缩，没有权限提示要去权限不能压缩
            if (PermissionUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Holds the file extension given to CompressFileJob; the three formats set a
                // dotted value, and any other keeps "png".
                val imageDefaultFormat = Ref.ObjectRef<String>()
                imageDefaultFormat.element = "png" //默认png
                when (outputFormat) {
                    Bitmap.CompressFormat.JPEG -> imageDefaultFormat.element = ".jpg"
                    Bitmap.CompressFormat.PNG -> imageDefaultFormat.element = ".png"
                    Bitmap.CompressFormat.WEBP -> imageDefaultFormat.element = ".webp"
                    else -> {}
                }
                //截取完成压缩尺寸的图片
                if (outputFormat == Bitmap.CompressFormat.PNG) {
                    // lifecycleScope cancels this coroutine when the activity is destroyed.
                    lifecycleScope.launch { CompressFileJob(this@CompressActivityBeifen, handler, imageDefaultFormat).run() }
                }

                //压缩jpg/webp格式
                else if (outputFormat == Bitmap.CompressFormat.JPEG || outputFormat == Bitmap.CompressFormat.WEBP) {
                    // Only the constructor is called here; the config carries the source path,
                    // limits, format and the FilePickCallback listener that receives the result.
                    ImageCompressor(ImageCompressor.Config(activity, filePath!!).also {
                        it.suffix = outPutPath //文件夹名字
                        it.maxSize = maxSize//设置图片的最大尺寸
                        it.format = outputFormat //设置压缩的准换格式
                        // The file at filePath is kept, so a second compress run reads it again.
                        it.deleteSource = false //是否删除源文件
                        it.targetKb = targetKb //设置要压缩到的kb大小，这样它会通过调用绑定方法动态计算最佳压缩质量。
                        it.autoSave = true //是压缩后的bitmap和源文件大小一致的话，是否保存，false保存原文件，true保存压缩后的bitmap
                        it.listener = FilePickCallback(this)
                    })
                } else {
                    // No job starts on this branch, so the dialog shown above is closed here.
                    loadingDialog?.dismiss()
                    Toast.makeText(activity, "暂不支持此类型", Toast.LENGTH_SHORT).show()
                }
            } else {
                loadingDialog?.dismiss()
                // Compression does not resume after the grant; the user has to press compress
                // again.
                PermissionUtils.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // A listener, even an empty one, makes previewImage clickable, so taps on it are consumed
        // there.
        binding?.previewImage?.setOnClickListener(EmptyClickListener())
    }

    //保存至相册
    fun saveToGallery() {
        // Same checks as the title bar's second right button, available to callers outside
        // initView.
        if (outputFile == null) {
            Toast.makeText(activity, "请先点击输出格式压缩图片", Toast.LENGTH_SHORT).show()
        }
        if (MediaSaver.saveImage(activity, outputFile)) {
            Toast.makeText(activity, "保存图库成功", Toast.LENGTH_SHORT).show()
        }
    }

    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {}
    }
}
