/*
 * Lets the user pick one image and write it onto a PDF page with a chosen margin and page size.
 * Two radio groups store margin and pageSizeType in fields. The convert button reads those fields,
 * sizes and centres the image on a PdfPage, and queues a PdfConvertTask on a shared single-thread
 * executor, with PdfConvertListener attached for the output file. The picker result goes to
 * PdfImagePickListener with this activity, and selectedPath is only read in this class.
 */
package com.valsanor.photocompression.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import com.luck.picture.lib.utils.DateUtils

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.kerols.pdfconverter.PdfPage
import com.kerols.pdfconverter.Value
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.valsanor.photocompression.R

import app.pdf.PdfConvertTask
import app.pdf.PdfConverter
import app.pdf.PdfExecutor
import app.pdf.PdfImageSettings

import app.compress.PdfConvertListener
import app.compress.PdfImagePickListener
import app.compress.SandboxCopyEngine

import app.databinding.ScrollSettingsBindingBase
import app.files.PermissionDialogUtils
import app.files.GlideImageEngine

import permission.PermissionUtils

import java.io.File
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

class ImageToPdfActivity : BaseActivity<ScrollSettingsBindingBase>() {
    lateinit var mContext: Activity
    var selectedPath: String? = null
    /**
     * Margin in page units on every side; 20 matches the medium button checked in initView.
     */
    var margin = 20
    /**
     * Page size code read by the convert loop: 0 uses the image's own size, 3 is A3 and 4 is A4.
     * The default 4 matches the A4 button checked in initView.
     */
    var pageSizeType = 4
    val handler = Handler()
    lateinit var imageToPdf: PdfConverter

    override fun getLayoutId(): Int {
        return R.layout.activity_imagetopdf
    }

    fun getActivity(): Activity {
        return mContext
    }

    override fun initView(savedInstanceState: Bundle?) {
        mContext = this
        binding?.let {
            it.titleBar?.setTitleText(getActivity().getString(R.string.image_to_pdf))
        }

        binding?.let {
            it.titleBar?.hideRightText2()
        }
        // These buttons are checked before the group listeners are attached below, so the fields
        // keep their initial values instead of being set by a callback.
        binding?.mediumMarginButton?.setChecked(true)
        binding?.a4Button?.setChecked(true)
        binding?.previewImage?.let {
            Glide.with(getActivity()).load(R.drawable.choose_photo).centerCrop().into(it)
        }
        binding?.chooseImageView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PermissionUtils.isGranted(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PictureSelector.create(getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                            .isDisplayCamera(false)
                            .setMaxSelectNum(1)
                            .setSandboxFileEngine(SandboxCopyEngine())
                            .forResult(PdfImagePickListener(this@ImageToPdfActivity))
                } else {
                    PermissionDialogUtils.showPermissionDialog(getActivity(), getString(R.string.permissionMessageForImage), "android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        })
        binding?.marginGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                binding?.let {
                    // A checked id that matches none of the three buttons leaves margin unchanged.
                    if (checkedId == it.noMarginButton?.getId()) {
                        margin = 0

                    } else if (checkedId == it.largeMarginButton?.getId()) {
                        margin = 40
                    } else if (checkedId == it.mediumMarginButton?.getId()) {
                        margin = 20
                    }
                }

            }
        })
        binding?.pageSizeGroup?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

                binding?.let {
                    if (checkedId == it.imageSizeButton?.getId()) {
                        pageSizeType = 0
                    } else if (checkedId == it.a3Button?.getId()) {
                        pageSizeType = 3
                    } else if (checkedId == it.a4Button?.getId()) {
                        pageSizeType = 4
                    }
                }

            }
        })
        binding?.convertButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A list is built from the single selected path so the loop and PdfConvertTask
                // work from the same collection.
                val selectedPaths: ArrayList<String> = ArrayList<String>()
                // Unlike the format screen, the selection is checked before the permission, so the
                // toast wins when both are missing.
                if (selectedPath == null) {
                    Toast.makeText(getActivity(), "请先选取图片", Toast.LENGTH_SHORT).show()
                    return
                }
                selectedPaths.add(selectedPath!!)
                if (PermissionUtils.isGranted(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val pdfPage = PdfPage(getActivity())
                    var bitmap: Bitmap? = null
                    for (selectedImagePath in selectedPaths) {
                        // The path must decode to a bitmap; a null result from decodeFile makes
                        // the !! below throw.
                        bitmap = BitmapFactory.decodeFile(selectedImagePath)
                        if (pageSizeType == 0) {
                            pdfPage.setPageSize(Value.imageSize(bitmap!!.width, bitmap.height))
                        } else if (pageSizeType == 3) {
                            pdfPage.setPageSize(Value.PAGE_A3)
                        } else if (pageSizeType == 4) {
                            pdfPage.setPageSize(Value.PAGE_A4)
                        }
                        val imageSettings = PdfImageSettings()
                        val imageWidth = bitmap!!.getWidth()
                        val imageHeight = bitmap!!.getHeight()
                        // This is the box the image must fit in: the page size minus the margin on
                        // both sides.
                        val width = pdfPage.getPageWidth() - margin * 2
                        val height = pdfPage.getPageHeight() - margin * 2
                        // scale the image down to fit inside the page margins
                        val scale = Math.max(imageWidth.toFloat() / width, imageHeight.toFloat() / height)
                        val resizedWidth = (imageWidth / scale).toInt()
                        val resizedHeight = (imageHeight / scale).toInt()
                        imageSettings.height = resizedHeight
                        imageSettings.width = resizedWidth

                        // Centres the image. Continuing the example, (600 - 560) / 2 = 20 goes
                        // left and right, and (800 - 380) / 2 = 210 goes top and bottom. Integer
                        // division drops an odd leftover unit.
                        val marginHorizontal: Int = (pdfPage.getPageWidth() - resizedWidth) / 2
                        val marginVertical = (pdfPage.getPageHeight() - resizedHeight) / 2
                        imageSettings.topMargin = marginVertical
                        imageSettings.bottomMargin = marginVertical
                        imageSettings.leftMargin = marginHorizontal
                        imageSettings.rightMargin = marginHorizontal
                        pdfPage.add(imageSettings)
                    }
                    // A new converter is built on each click from the page filled above.
                    imageToPdf = PdfConverter(pdfPage)
                    val fileName = Ref.ObjectRef<String>()
                    // The name is shared with PdfConvertListener through the holder, and the file
                    // is written to the app's external Pictures directory.
                    fileName.element = DateUtils.getCreateFileName() + ".pdf"
                    val outputPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + File.separator + fileName.element
                    val outputFile = File(outputPath)
                    val convertListener = PdfConvertListener(this@ImageToPdfActivity, fileName)
                    // Progress starts from 0 before showStartToast reports the start.
                    imageToPdf.progress = 0
                    convertListener.showStartToast()
                    // lazily create the shared single-thread executor
                    if (PdfExecutor.instance == null) {
                        synchronized(PdfExecutor.lock) {
                            val service = Executors.newSingleThreadExecutor()
                            PdfExecutor.instance = PdfExecutor(service)
                        }
                    }
                    // The task carries the converter, source paths, target file and listener off
                    // the main thread. With one worker thread, conversions from repeated clicks
                    // run one after another.
                    PdfExecutor.instance!!.executor.execute(PdfConvertTask(imageToPdf, selectedPaths, outputFile, convertListener))
                } else {
                    PermissionDialogUtils.showPermissionDialog(getActivity(), getString(R.string.permissionMessageForFile), "android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        })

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
