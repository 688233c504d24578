/*
 * Lets the user pick a photo and then a background, hands both to mattingEngine.process, and saves
 * the engine's result on a background thread. initView builds the category and detail lists and
 * starts a HandlerThread with its MattingImageHandler plus a main-looper MattingUiHandler. It then
 * fills modelOptions and passes it to modelLoader and mattingEngine. A photo pick only stores
 * imagePath and previews it, while a background pick decodes both images, runs process, and posts
 * MSG_MATTING_DONE to the worker. Saving needs imagePath, mattingEngine.result and write
 * permission before MSG_SAVE is queued, and onDestroy releases the engine and stops the thread.
 */
package com.valsanor.photocompression.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.TitleBackBar
import com.valsanor.photocompression.entity.BgTypeBean

import adapter.BgTypeAdapter
import compress.ui.MattingBgTypeAdapter
import config.ModelConfig
import app.databinding.MattingBinding
import app.compress.MattingBgLoadAction
import app.compress.MattingBgTypeSelectAction
import app.compress.MattingImageHandler
import app.compress.MattingUiHandler
import app.compress.SandboxCopyEngine
import model.ModelHelper
import matting.Matter
import permission.PermissionUtils
import helper.MatterHelper
import app.files.DialogUtils
import app.files.GlideImageEngine
import app.files.PermissionDialogUtils
import util.ColorUtils

class MattingImageActivity : BaseActivity<MattingBinding>() {
    lateinit var mContext: Activity
    lateinit var bgTypeAdapter: BgTypeAdapter
    lateinit var bgDetailAdapter: MattingBgTypeAdapter
    /**
     * Category tabs and the entries of the initially shown category; initView fills both and hands
     * them to the adapters.
     */
    var bgTypes: ArrayList<BgTypeBean>? = null
    var bgDetails: ArrayList<BgTypeBean>? = null
    /**
     * Path of the photo the user picked; it stays null until a REQUEST_PICK_PHOTO result arrives,
     * and the save button stops early while it is null.
     */
    var imagePath:String? = null
    // 后台线程
    var workerThread: HandlerThread? = null
    // 主线程Handler
    var mainHandler: MattingUiHandler? = null
    // 后台线程Handler
    var workHandler: Handler? = null
    var loadingDialog: Dialog? = null

    /**
     * Shared by modelLoader and mattingEngine; initView fills every field it sets before either of
     * them receives the object.
     */
    val modelOptions = ModelConfig()
    val mattingEngine = Matter()
    val modelLoader = ModelHelper()
    val resultSaver = MatterHelper()

    /**
     * TYPE_SCENE matches the type code 2 given to the 风景 tab in bgTypes, and it is the category
     * passed to ColorUtils.getBgDetails for the first detail list.
     */
    val TYPE_SCENE = 2
    val TYPE_SOLID = 3
    // ========== 消息常量 ==========
    val MSG_MATTING_DONE = 1
    /**
     * MSG_MATTING_DONE (1) and MSG_SAVE (4) are posted to workHandler here, while the
     * REQUEST_PICK_* codes come back to onImageSelected as its type.
     */
    val MSG_SAVE = 4
    val MSG_PROGRESS = 5
    val MSG_ERROR = 6
    val REQUEST_PICK_PHOTO = 22
    val REQUEST_PICK_BACKGROUND = 33

    override fun initView(savedInstanceState: Bundle?){
        mContext = this
        // Two tabs: the custom one has type 0 and starts selected, and the scenery one has type 2.
        bgTypes = java.util.ArrayList<BgTypeBean>().apply {
            add(BgTypeBean("自定义", 0, true))
            add(BgTypeBean("风景", 2, false))
        }
        bgDetails = ColorUtils.getBgDetails(TYPE_SCENE)
        loadingDialog = DialogUtils.createLoadingDialog(mContext, "正在抠图中。。")
        binding?.titleBar?.hideRightText2()
        binding?.titleBar?.setTitleText("抠图换背景")

        // 启动后台线程
        workerThread = HandlerThread("matting_image")
        workerThread?.start()
        // workHandler is built only after start(), because a HandlerThread has a looper only once
        // it runs, so messages to it are handled off the main thread.
        workerThread?.let { workHandler = MattingImageHandler(this, it.looper) }
        // 主线程Handler
        mainHandler = MattingUiHandler(this, Looper.getMainLooper())

        bgTypeAdapter = BgTypeAdapter(mContext, MattingBgTypeSelectAction(this))
        bgTypes?.let { bgTypeAdapter.setData(it) }
        binding?.bgTypeList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding?.bgTypeList?.adapter = bgTypeAdapter
        bgDetails?.let {
            // bgDetailAdapter is assigned only inside this let, so the adapter assignment below
            // needs ColorUtils.getBgDetails to return non-null, or reading the lateinit property
            // throws.
            bgDetailAdapter = MattingBgTypeAdapter(mContext, it, MattingBgLoadAction(this, it))
        }
        binding?.bgDetailList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding?.bgDetailList?.adapter = bgDetailAdapter
        val coreCount = ColorUtils.getCpuCores()
        // All options must be set before setConfig() and init(), since both are given this same
        // modelOptions. threadCount stays 1, and the core count is stored separately.
        modelOptions.path = "image_matting/models/modnet"
        modelOptions.threadCount = 1
        modelOptions.powerMode = "LITE_POWER_HIGH"
        modelOptions.colorFormat = "RGB"
        modelOptions.cpuCores = coreCount
        modelLoader.setConfig(modelOptions)
        mattingEngine.init(mContext, modelOptions)

        binding?.photoView?.setOnClickListener {
            openImagePicker(REQUEST_PICK_PHOTO, 1, false)
        }

// ==================== 保存按钮 ====================
        binding?.saveButton?.setOnClickListener {
            // Three guards run in order: a photo must be chosen, the engine must hold a result,
            // and write permission must be granted; only then is MSG_SAVE queued for the worker
            // thread.
            if (imagePath == null) {
                val builder = AlertDialog.Builder(mContext)
                val dialog = builder.setIcon(R.drawable.ic_baseline_warning)
                    .setTitle("提示")
                    .setMessage(mContext.getString(R.string.img_path_empty_tip))
                    .create()
                dialog.show()
                return@setOnClickListener
            }

            // 检查是否有结果
            if (mattingEngine.result == null) {
                return@setOnClickListener
            }

            // 检查存储权限
            if (PermissionUtils.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                workHandler?.sendEmptyMessage(MSG_SAVE)
            } else {
                // 请求权限
                PermissionDialogUtils.showPermissionDialog(
                    mContext,
                    getString(R.string.WRITE_EXTERNAL_STORAGE_permission_msg_statement),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        binding?.titleBar?.setClickTitleRight2(object : TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                openImagePicker(REQUEST_PICK_PHOTO, 1, false)
            }
        })

        binding?.tipButton?.setOnClickListener {
            val builder = AlertDialog.Builder(mContext)
            val dialog = builder.setIcon(R.drawable.ic_baseline_warning)
                .setTitle("照片建议")
                .setMessage(mContext.getString(R.string.picture_suggestions_text))
                .create()
            dialog.show()
        }

        // Placeholder artwork shown until onImageSelected loads a picked photo into the same view.
        binding?.photoView?.let { Glide.with(mContext).load(R.drawable.add_gallery_image_flag).centerCrop().into(it) }
    }

    /**
     * 打开图片选择器
     */
    fun openImagePicker(requestCode: Int, maxSelectNum: Int, stripMsg: Boolean) {
        // 检查存储权限
        if (PermissionUtils.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // setMaxSelectNum is given the constant 1, so at most one image comes back, and the
            // camera entry is hidden.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                .setMaxSelectNum(1)
                .setSandboxFileEngine(SandboxCopyEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Null or empty results are dropped here, so onImageSelected always gets
                        // at least one item, which its result!![0] relies on; requestCode tells it
                        // which slot the image fills.
                        result?.takeIf { it.isNotEmpty() }?.let {
                            onImageSelected(requestCode, it)
                        }
                    }
                    override fun onCancel() {}
                })
        } else {
            // 请求权限
            PermissionDialogUtils.showPermissionDialog(
                mContext,
                getString(R.string.image_select_permission_msg_statement),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 处理图片选择结果
     */
    fun onImageSelected(type: Int, result: ArrayList<LocalMedia>?) {
        val path: String = result!![0].availablePath
        if(type == REQUEST_PICK_BACKGROUND){
            loadingDialog?.show()
            // The stored photo and the new background are both decoded in full, and decodeFile
            // yields null for a file it can't decode, which leads to the else branch.
            val src: Bitmap? = BitmapFactory.decodeFile(imagePath)
            val bgPicture = BitmapFactory.decodeFile(path)

            if (src != null && bgPicture != null && mattingEngine.isReady()) {
                // process runs synchronously on the thread calling onImageSelected, and only after
                // it returns is MSG_MATTING_DONE queued; this method does not dismiss the loading
                // dialog shown above.
                mattingEngine.process(src, bgPicture)
                workHandler?.sendEmptyMessage(MSG_MATTING_DONE)
            } else {
                mainHandler?.sendEmptyMessage(TYPE_SOLID)
            }
        }else if (type == REQUEST_PICK_PHOTO){
            binding?.placeholderImage?.visibility = View.GONE
            // A new photo only records its path and previews it; no matting runs until a
            // background is picked.
            imagePath = path
            binding?.photoView?.let { Glide.with(mContext).load(path).into(it) }
        }



    }

    override fun getLayoutId(): Int {
        return R.layout.activity_matting
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.theme).navigationBarColor(R.color.theme)
            .statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun onDestroy() {
        // The engine is released and the worker thread ended before the base class tears the
        // activity down.
        mattingEngine.release()
        // quitSafely lets messages that are already due finish, drops later ones, and then ends
        // the looper.
        workerThread?.quitSafely()
        super.onDestroy()
    }

}
