/*
 * Acts as the home screen's menu. Each tile in the binding uses this fragment as its click
 * listener, and onClick matches the clicked view's id against the binding's ids to choose an
 * action. Most tiles start a feature activity. The pick-image tile first checks storage write
 * permission, then either opens a single-image gallery picker with cropping and sandbox copying or
 * shows a permission dialog. Because onDestroyView clears the binding, every lookup goes through
 * safe calls.
 */
package com.valsanor.photocompression.fragment

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.fragment.BaseBindingFragment
import app.ui.fragment.MediaPickListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.valsanor.photocompression.R
import com.valsanor.photocompression.activity.CardActivity
import com.valsanor.photocompression.activity.CompressActivity
import com.valsanor.photocompression.activity.ConverFormatActivity
import com.valsanor.photocompression.activity.ImageToPdfActivity
import com.valsanor.photocompression.activity.LubanCompressActivity
import com.valsanor.photocompression.activity.MattingImageActivity
import com.valsanor.photocompression.activity.RatioCompressActivity
import com.valsanor.photocompression.activity.SettingActivity
import crop.ImageCropEngine
import app.databinding.FragmentHomeBinding
import app.files.PermissionDialogUtils
import app.files.GlideImageEngine
import permission.PermissionUtils
import app.compress.SandboxCopyEngine

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), View.OnClickListener {
    var handler: Handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Each tile needs both a listener here and a matching branch in onClick; a tile with no branch
     * does nothing when tapped.
     */
    override fun initView() {
        binding?.compress?.setOnClickListener(this)
        binding?.lubanCompress?.setOnClickListener(this)
        binding?.ratioCompress?.setOnClickListener(this)
        binding?.convertFormat?.setOnClickListener(this)
        binding?.pickImage?.setOnClickListener(this)
        binding?.imageToPdf?.setOnClickListener(this)
        binding?.setting?.setOnClickListener(this)
        binding?.card?.setOnClickListener(this)
        binding?.matting?.setOnClickListener(this)
    }

    /**
     * The branches compare ids in order, so at most one of them runs. The intent value is only a
     * starting value and is replaced in every branch that starts an activity.
     */
    override fun onClick(v: View?) {
        var intent: Intent = Intent()
        //原图压缩
        if (v?.id == binding?.compress?.id) {
            intent = Intent(context, CompressActivity::class.java)
            startActivity(intent)
        }
        //鲁班压缩
        else if (v?.id == binding?.lubanCompress?.id) {
            intent = Intent(context, LubanCompressActivity::class.java)
            startActivity(intent)
        }
        //压缩比例
        else if (v?.id == binding?.ratioCompress?.id) {
            intent = Intent(context, RatioCompressActivity::class.java)
            startActivity(intent)
        }
        //格式转换
        else if (v?.id == binding?.convertFormat?.id) {
            intent = Intent(context, ConverFormatActivity::class.java)
            startActivity(intent)
        }
        //选择图片
        else if (v?.id == binding?.pickImage?.id) {
            // This branch is reached only with a non-null v, so the request id is the tile's own
            // id. MediaPickListener receives this id together with the fragment.
            val requestId = v?.id ?: 0
            if (PermissionUtils.isGranted(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The builder limits the gallery to images, hides the camera entry, loads
                // thumbnails through the Glide engine and allows only one selection. The crop and
                // sandbox engines are attached before forResult opens the picker.
                val model = PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(false)
                    .setImageEngine(GlideImageEngine.InstanceHolder.instance)
                    .setMaxSelectNum(1)
                model.setCropEngine(ImageCropEngine())
                model.setSandboxFileEngine(SandboxCopyEngine())
                    .forResult(MediaPickListener(requestId, this))

            } else PermissionDialogUtils.showPermissionDialog(
                (context as FragmentActivity?)!!,
                getString(R.string.lack_of_necessary_permissions),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        }
        //图片转PDF
        else if (v?.id == binding?.imageToPdf?.id) {
            intent = Intent(context, ImageToPdfActivity::class.java)
            startActivity(intent)
        }
        //设置
        else if (v?.id == binding?.setting?.id) {
            intent = Intent(context, SettingActivity::class.java)
            startActivity(intent)
        }
        //证件排版
        else if (v?.id == binding?.card?.id) {
            intent = Intent(context, CardActivity::class.java)
            startActivity(intent)
        }
        //抠图
        else if (v?.id == binding?.matting?.id) {
            intent = Intent(context, MattingImageActivity::class.java)
            startActivity(intent)
        }

    }
    /**
     * Clearing the binding after the view is destroyed stops the fragment from keeping views it no
     * longer shows; later safe calls then see null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
