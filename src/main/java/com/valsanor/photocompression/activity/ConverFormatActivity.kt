/*
 * Runs a screen where the user picks one image, starts a conversion job, saves the file at
 * compressedImagePath and switches the preview between that file and the original. initView wires
 * the title bar, action text, preview icons and radio group. Picking, format changes and
 * conversion go to PickResultListener, FormatCheckListener and ConvertFileJob, and each is given
 * this activity, so its public mutable fields are the state shared with them. Saving runs on
 * SaveFileThread, which reports back through handler. getActivity works only after initView has
 * assigned mContext.
 */
package com.valsanor.photocompression.activity

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.TitleBackBar

import app.compress.ConvertFileJob
import app.compress.FormatCheckListener
import app.compress.PickResultListener
import app.compress.SandboxCopyEngine

import app.databinding.RadioGroupBindingBase
import app.files.DialogUtils
import app.files.PermissionDialogUtils
import app.files.GlideImageEngine

import permission.PermissionUtils

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class ConverFormatActivity : BaseActivity<RadioGroupBindingBase>() {

        /**
         * Assigned at the start of initView; reading it earlier, directly or through getActivity,
         * throws because it is lateinit.
         */
        lateinit var mContext: Activity
        /**
         * Only read in this class; while it is null, the action text shows a toast instead of
         * starting a job.
         */
        var selectedPath: String? = null
        var selectedMedia: ArrayList<LocalMedia>? = null
        var loadingDialog: Dialog? = null
        var compressFormat = Bitmap.CompressFormat.JPEG
        var outputFormat = "png"
        var outputPath = ""
        var imageWidth: Int? = 0
        var imageHeight: Int? = 0
        /**
         * Created while the activity is constructed on the main thread, so runnables posted to it,
         * such as SaveFileThread's result, run on that thread.
         */
        val handler = Handler()

        // 压缩后图片的路径
        var compressedImagePath = ""
        var originalLabel = ""
        var compressedLabel = ""
        /**
         * Flips on every tap of iconImageEdit, so taps alternate between the compressed image and the
         * original.
         */
        var showingCompressed = true

        override fun getLayoutId(): Int {
            return R.layout.activity_conver_format
        }

        fun getActivity(): Activity {
            return mContext
        }

    override fun initView(savedInstanceState: Bundle?) {
            mContext = this
            binding?.let {
                it.titleBar?.setTitleText(getActivity().getString(R.string.convert_format))
            }
            binding?.let {
                it.titleBar?.hideRightText2()
            }
            loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "正在压缩保存中，请稍等。。")
            binding?.backImage?.let {
                Glide.with(getActivity()).load(R.drawable.choose_photo).centerCrop().into(it)
            }

            binding?.let {
                it.titleBar?.setClickTitleRight2(object : TitleBackBar.RightTwoClickListener {
                    override fun onRightTwoClick() {
                        // The dialog is shown before the save thread starts, so it is visible
                        // while the file is written; this listener does not dismiss it.
                        loadingDialog?.show()
                        SaveFileThread(this@ConverFormatActivity).start()
                    }
                })
            }

            binding?.let {
                it.actionText?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Permission is checked before the selection, so without write permission
                        // the permission dialog appears even if no image was picked.
                        if (PermissionUtils.isGranted(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (selectedPath == null) {
                                Toast.makeText(getActivity(), "请先选取图片", Toast.LENGTH_SHORT).show()

                                return
                            }
                            // An empty holder whose element starts as null, handed to
                            // ConvertFileJob as a mutable slot for an output file.
                            val outputFile = Ref.ObjectRef<File?>()
                            // lifecycleScope ties the job to this activity, so it is cancelled
                            // when the activity is destroyed.
                            lifecycleScope.launch { ConvertFileJob(outputFile, this@ConverFormatActivity).run() }
                        } else {
                           PermissionDialogUtils.showPermissionDialog(getActivity(), getString(R.string.permissionMessageForFile), "android.permission.WRITE_EXTERNAL_STORAGE")
                        }
                    }
                })
            }
            binding?.let {
                it.iconImageEdit?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Because showingCompressed starts true, the first tap shows the
                        // compressed image and the second returns to the original.
                        if (showingCompressed) {
                            showCompressed()
                            showingCompressed = false
                        } else {
                            showOriginal()
                            showingCompressed = true
                        }
                    }
                })
            }

            binding?.let {
                it.iconImage?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (PermissionUtils.isGranted(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // Allows at most one image and no camera entry, sets the sandbox copy
                            // engine, and sends the selection result to PickResultListener with
                            // this activity.
                            PictureSelector.create(this@ConverFormatActivity)!!.openGallery(SelectMimeType.ofImage())!!
                                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)!!
                                    .setMaxSelectNum(1)
                                    .isDisplayCamera(false)
                                    .setSandboxFileEngine(SandboxCopyEngine())
                                    .forResult(PickResultListener(this@ConverFormatActivity))
                        }else{
                            PermissionDialogUtils.showPermissionDialog(getActivity(), getString(R.string.permissionMessageForImage), "android.permission.WRITE_EXTERNAL_STORAGE")
                        }

                    }
                })
            }

            binding?.let {
                // The listener receives the activity rather than a callback, so format choices are
                // handled outside this class.
                it.radioGroup?.setOnCheckedChangeListener(FormatCheckListener(this))
            }
    }

    /**
     * Shows compressedLabel and loads compressedImagePath into backImage.
     */
    fun showCompressed() {

        binding?.let {
            it.subtitleText?.setText(compressedLabel)
        }
        binding?.backImage?.let {
            Glide.with(getActivity()).load(compressedImagePath).fitCenter().into(it)
        }
    }

    fun showOriginal() {
        binding?.let {
            it.subtitleText?.setText(originalLabel)
        }
        binding?.backImage?.let {
            // Loads the picked file itself, while showCompressed loads compressedImagePath, so the
            // two views differ only by source and label.
            Glide.with(getActivity()).load(selectedPath).fitCenter().into(it)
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

}
