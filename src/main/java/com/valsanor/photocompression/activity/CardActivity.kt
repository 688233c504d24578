/*
 * Runs a photo screen where the user picks a photo, can crop it, can pick a background image, and
 * can save. Setup builds two horizontal lists (three tabs and the details for type 0). It also
 * starts a HandlerThread whose looper drives CardImageHandler, which receives the matting-done and
 * save messages, and creates a CardUiHandler on the main looper. Picker results reach handleResult
 * through PictureResultListener, and crop results reach onActivityResult. Both replace the shared
 * bitmap field, which the save and background steps require. onDestroy releases the model and
 * stops the worker thread.
 */
package com.valsanor.photocompression.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import app.compress.SandboxCopyEngine
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.TitleBackBar
import com.valsanor.photocompression.entity.BgTypeBean
import com.yalantis.ucrop.UCrop
import app.databinding.CardBinding
import app.compress.CardBgCropAction
import app.compress.CardBgTypeSelectAction
import app.compress.CardImageHandler
import app.compress.CardUiHandler
import app.compress.PictureResultListener
import app.files.DialogUtils
import app.files.PermissionDialogUtils
import app.files.GlideImageEngine
import adapter.BgTypeAdapter
import compress.ui.CardBgTypeAdapter
import matting.Matter
import config.ModelConfig
import model.ModelHelper
import helper.MatterHelper
import permission.PermissionUtils
import common.getDetailList
import common.getInputShape
import java.io.File

class CardActivity : BaseActivity<CardBinding>() {
    var loadingDialog: Dialog? = null
    /**
     * Taken from the picked media's height, or 0 when the result carries none.
     */
    var imageHeight = 0
    /**
     * The current working image. It is set when a photo is picked and replaced by each crop
     * result, and it stays null until the first pick.
     */
    var bitmap: Bitmap? = null

    /**
     * Reads the lateinit mContext, so using it before the first line of initView throws.
     */
    val contextActivity: Activity
        get() = mContext

    lateinit var mContext: Activity
    lateinit var bgTypeAdapter: BgTypeAdapter
    lateinit var bgDetailAdapter: CardBgTypeAdapter

    /**
     * Inserted into the size text shown after a crop.
     */
    var sizeLabel: String = ""
    var modelConfig = ModelConfig()
    var matter = Matter()
    var modelHelper = ModelHelper()
    var matterHelper = MatterHelper()
    var bgTypeList: ArrayList<BgTypeBean>? = null
    var bgDetailList: ArrayList<BgTypeBean>? = null
    var imageUri: Uri? = null

    var mattingThread: HandlerThread? = null
    var mainHandler: CardUiHandler? = null
    var workerHandler: Handler? = null

    /**
     * Message codes sent to the handlers; only msgMattingDone and msgSaveImage are sent from this
     * class.
     */
    val msgMattingDone = 1
    val msgPrepare = 2
    val msgUpdate = 3
    val msgSaveImage = 4
    val msgError = 5
    val msgReset = 6


    /**
     * Request codes are handed to PictureResultListener and compared again in handleResult; the
     * three crop codes share one branch there.
     */
    val requestPickPhoto = 22
    val requestPickBackground = 33
    val requestCropPhoto = 44
    val requestCropBackground = 45
    val requestCropResult = 46


    override fun initView(savedInstanceState: Bundle?) {
        mContext = this
        val tabList = ArrayList<BgTypeBean>()
        // Each tab has a label, a type index and a selected flag; only the first tab starts
        // selected.
        tabList.add(BgTypeBean("比例", 0, true))
        tabList.add(BgTypeBean("尺寸", 1, false))
        tabList.add(BgTypeBean("背景", 2, false))

        bgTypeList = tabList

        // 类型 0 的背景详情列表
        bgDetailList = getDetailList(0)

        loadingDialog = DialogUtils.createLoadingDialog(contextActivity, "正在抠图中。。")

        // 设置标题
        binding?.titleBar?.setTitleText("证件照")
        binding?.titleBar?.hideRightText2()

        // 开启一个工作线程🧵用于处理，图片处理
        mattingThread = HandlerThread("matting_image")
        // The thread must be started before its looper is read; for a thread that is not alive,
        // HandlerThread.getLooper returns null.
        mattingThread!!.start()
        mattingThread?.let{
            workerHandler = CardImageHandler(
                this,
                // 线程 looper
                it.looper
            )
        }

        // 属于主线程的 mainHandler
        mainHandler = CardUiHandler(
            this,
            Looper.getMainLooper()
        )


        bgTypeAdapter = BgTypeAdapter(
            // 上下文
            contextActivity,
            CardBgTypeSelectAction(this))


        bgTypeList?.let { bgTypeAdapter.setData(it) }

        binding?.rvBgType?.layoutManager = LinearLayoutManager(
            contextActivity, LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rvBgType?.adapter = bgTypeAdapter


        // 设置 detail list
        bgDetailList?.let{
            bgDetailAdapter = CardBgTypeAdapter(
                contextActivity,
                it,
                CardBgCropAction(this, it)
            )
        }

        binding?.rvBgDetail?.layoutManager = LinearLayoutManager(
            contextActivity, LinearLayoutManager.HORIZONTAL, false
        )
        binding?.rvBgDetail?.adapter = bgDetailAdapter



        // 创建 modelConfig
        val inputShape = getInputShape()
        // Every config field is set before setConfig and matter.init run, so both see the full
        // configuration, including the input shape.
        modelConfig.path = "image_matting/models/modnet"
        modelConfig.threadCount = 1
        modelConfig.powerMode = "LITE_POWER_HIGH"
        modelConfig.colorFormat = "RGB"
        modelConfig.inputShape = inputShape
        // 加载模型配置
        modelHelper.setConfig(modelConfig)
        // 初始化 matter
        matter.init(contextActivity, modelConfig)


        // 使用图片选择器，选择一个图片
        binding?.ivPreview?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                openGallery(requestPickPhoto)
            }
        })

        binding?.btnSave?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // With no photo yet, the user gets a hint instead of a save.
                if (bitmap == null) {
                    // 调用提示方法
                    showPhotoTip()
                    return
                }

                if (PermissionUtils.isGranted(contextActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 存储
                    workerHandler?.sendEmptyMessage(msgSaveImage)
                }
                else {
                    PermissionDialogUtils.showPermissionDialog(
                        contextActivity,
                        getString(R.string.tip_save_permissions_photo),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        })


        // Behaves the same as tapping the preview, reopening the gallery for a new photo.
        binding?.titleBar?.setClickTitleRight2(object: TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                openGallery(requestPickPhoto)
            }
        })




        binding?.btnTips?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val builder: AlertDialog.Builder =  AlertDialog.Builder(contextActivity)
                builder.setIcon(R.drawable.ic_info_24dp)
                builder.setTitle("照片建议")
                builder.setMessage(contextActivity.getString(R.string.hint_photo_tips))

                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        })




        // Placeholder preview, shown until a photo is picked.
        binding?.ivPreview?.let { imagePreview ->
            Glide.with(contextActivity)
                .load(R.drawable.img_preview)
                .centerCrop()
                .into(imagePreview)
        }
    }



    // 打开相册选择图片
    fun openGallery(requestCode: Int) {

        // Without storage permission, the picker is not opened and a dialog explains why.
        if (PermissionUtils.isGranted(contextActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Allows a single image with no camera entry, so the result list holds at most one
            // item.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage()) // 仅图片
                .isDisplayCamera(false) // 设置不显示图片相机
                .setImageEngine(GlideImageEngine.InstanceHolder.instance) //设置图片引擎
                .setMaxSelectNum(1) // 设置选择图片的最大数量
                .setSandboxFileEngine(SandboxCopyEngine()) // 设置沙盒文件引擎
                // 获取回调
                .forResult(PictureResultListener(this, requestCode))

        } else {
            PermissionDialogUtils.showPermissionDialog(
                contextActivity,
                getString(R.string.tip_select_permissions_photo),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * The result must hold at least one item, or the first line throws.
     */
    fun handleResult(requestCode: Int, result: java.util.ArrayList<LocalMedia>?) {
        val imagePath: String = result!![0].availablePath
        imageHeight = result?.get(0)?.height ?: 0

        // Picking a photo hides the empty-state views, decodes the image into bitmap and shows its
        // size; a 1080x1440 image shows "图片尺寸: 1080x1440".
        if (requestCode == requestPickPhoto) {
            binding?.ivEmpty?.visibility = View.GONE
            binding?.emptyHint?.visibility = View.GONE

            bitmap = BitmapFactory.decodeFile(imagePath)
            imageUri = Uri.fromFile(File(imagePath))

            binding?.ivPreview?.let { imagePreview ->
                Glide.with(contextActivity)
                    .load(bitmap)
                    .into(imagePreview)
                binding?.tvSize?.setText(
                    "图片尺寸: " + bitmap?.width + "x" + bitmap?.height
                )
            }
        } else if (requestCode == requestPickBackground) {
            // A background needs a photo first. When the model is not ready or the background
            // fails to decode, nothing happens and no message is sent.
            if (bitmap != null) {
                // 背景选择
                val bg = BitmapFactory.decodeFile(imagePath)
                if (bg != null) {
                    if (matter.isReady()) {
                        // bitmap is non-null here because of the check above; matting runs on the
                        // calling thread, and only the follow-up message goes to the worker.
                        matter.process(bitmap!!, bg)
                        workerHandler?.sendEmptyMessage(msgMattingDone)
                    }
                }
            } else {
                showPhotoTip()
                return
            }
        }
        else if (requestCode == requestCropPhoto || requestCode == requestCropResult || requestCode == requestCropBackground){
            binding?.ivPreview?.let { imagePreview ->
                // 因为还是 bitmap 这个变量
                Glide.with(contextActivity)
                    .load(bitmap)
                    .into(imagePreview)
                binding?.tvSize?.setText(
                    "图片尺寸: " + bitmap?.width + "x" + bitmap?.height
                )
            }
        }
    }


    fun showPhotoTip() {
        val builder =  AlertDialog.Builder(contextActivity)
        builder.setIcon(R.drawable.ic_info_24dp)
        builder.setTitle("提示")
        builder.setMessage(contextActivity.getString(R.string.err_tip_no_image))

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }




    // 图片裁剪回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode == RESULT_OK){
            // UCrop results arrive here instead of through handleResult; other request codes and
            // cancelled results are ignored.
            if (requestCode == UCrop.REQUEST_CROP) {
                val resultUri: Uri? =
                    if (data == null) null else UCrop.getOutput(data)

                if (resultUri != null) {
                    binding?.ivPreview?.let { imagePreview ->
                        Glide.with(contextActivity)
                            .asBitmap()
                            .load(resultUri)
                            .into(imagePreview)

                        imageUri = resultUri

                        // use closes the stream after decoding. If the stream cannot be opened,
                        // cropped is null and bitmap is cleared below.
                        val cropped = contextActivity.contentResolver.openInputStream(resultUri)?.use { BitmapFactory.decodeStream(it) }
                        // With sizeLabel "2寸" and a 600x800 crop, the text reads "图片尺寸(2寸):
                        // 600x800".
                        binding?.tvSize?.text = "图片尺寸(" + sizeLabel + "): " +
                                cropped?.width + "x" + cropped?.height
                        // The cropped image replaces the working bitmap, so later save and
                        // background steps use the crop.
                        bitmap = cropped
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        // Frees the model's resources and ends the worker thread before the base teardown.
        matter.release()
        // quitSafely still delivers messages that are already due but drops delayed ones, then
        // ends the looper.
        mattingThread?.quitSafely()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_card
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.bgColorMainNight)
            .navigationBarColor(R.color.bgColorMainNight)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }
}
