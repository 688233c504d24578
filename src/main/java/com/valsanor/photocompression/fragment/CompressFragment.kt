/*
 * Lists images from MediaSaver.savedImages under a label naming a subdirectory of the public
 * Pictures folder. initView builds the adapter and layout manager. If the storage write permission
 * is granted, it copies, reverses and trims the saved images into fileList and pushes them to the
 * adapter. Otherwise it opens a permission dialog. onRequestPermissionsResult forwards every
 * result to the superclass and compares its code with requestCode.
 */
package com.valsanor.photocompression.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BaseBindingFragment
import app.image.MediaSaver
import com.compress.easy.imgcompress.bean.FileShowBean
import app.files.PermissionDialogUtils
import compress.ui.FileAdapter
import permission.PermissionUtils
import app.databinding.FragmentCompressBinding
import com.valsanor.photocompression.R

class CompressFragment: BaseBindingFragment<FragmentCompressBinding>() {

    /**
     * Scratch list that initView reuses to reverse and trim the saved images before they reach the
     * adapter.
     */
    var fileList: ArrayList<FileShowBean>? = ArrayList<FileShowBean>()
    lateinit var adapter : FileAdapter

    var requestCode = 444

    @SuppressLint("SetTextI18n")
    override fun initView() {

        fileList?.clear()
        // Each initView call creates a new adapter and sets it on the RecyclerView, replacing the
        // previous one.
        adapter = FileAdapter(mContext)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        binding?.recyclerView?.adapter = adapter

        //图片路径
        val picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + resources.getString(R.string.directory) + "/"

        binding?.pathText?.text = "图片路径：$picPath"
        if (PermissionUtils.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)){

            fileList?.clear()
            fileList?.addAll(MediaSaver.savedImages)
            // Reversing before trimming keeps the tail of MediaSaver.savedImages, shown in reverse
            // order.
            fileList?.reverse()

            val size = fileList?.size ?: 0
            // An empty list still reaches the adapter as a clear, and the label gains a no-data
            // line.
            if (size == 0) {
                binding?.pathText?.text = "图片路径：$picPath\n暂无数据"
            }

            // For example, 45 entries clear subList(30, 45), which drops 15 and keeps indices 0 to
            // 29. These are the last 30 of savedImages, reversed.
            if (size > 30) {
                fileList?.subList(30, size)?.clear()
                binding?.pathText?.text = "图片路径：$picPath\n只展示最近30条数据"
            }

            val shownList = fileList ?: ArrayList()
            // Clearing before adding replaces the rows instead of appending, so repeated initView
            // calls do not duplicate entries.
            adapter.items?.clear()
            adapter.items?.addAll(shownList)
            adapter.notifyDataSetChanged()

        } else {
            // The non-null assertion requires the fragment to be attached to a FragmentActivity
            // whenever the permission is missing.
            val activity = context as FragmentActivity?
            PermissionDialogUtils.showPermissionDialog(activity!!,"将申请存储权限用以展示已压缩或者处理的图片", Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun getLayoutId(): Int {
        // fragment_compress, the layout that the binder maps to FragmentCompressBinding
        return R.layout.fragment_compress
    }

    override fun onRequestPermissionsResult(
        permissionRequestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults)

        if (permissionRequestCode == requestCode) {
            val picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + resources.getString(R.string.directory) + "/"
        }
    }
}
