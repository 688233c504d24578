package com.valsanor.photocompression.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import repository.FileRepository
import com.compress.easy.imgcompress.bean.FileShowBean
import dialog.RationaleDialog
import adapter.FileShowAdapter
import permission.PermissionUtils
import databinding.FragmentCompressBinding

/**
 * Lists stored images under the Pictures folder, and asks for storage permission first if it is
 * not granted.
 */
class CompressFragment: BaseFragment<FragmentCompressBinding>() {

    var fileList: ArrayList<FileShowBean>? = ArrayList<FileShowBean>()
    lateinit var adapter : FileShowAdapter

    var requestCode = 444

    @SuppressLint("SetTextI18n")
    override fun initViews() {

        fileList?.clear()
        adapter = FileShowAdapter(getFragmentContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(getFragmentContext())
        binding?.recyclerView?.adapter = adapter

        //图片路径
        // 2131820600: string resource used as the picture folder name
        val picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + resources.getString(2131820600) + "/"

        binding?.pathText?.text = "图片路径：$picPath"
        if (PermissionUtils.isGranted(getFragmentContext(),permission = Manifest.permission.WRITE_EXTERNAL_STORAGE)){

            fileList?.clear()
            fileList?.addAll(FileRepository.files)
            // Reversing before trimming keeps the tail of FileRepository.files, shown in reverse
            // order.
            fileList?.reverse()

            val size = fileList?.size ?: 0
            if (size == 0) {
                binding?.pathText?.text = "图片路径：$picPath\n暂无数据"
            }

            // Anything past index 29 is removed in place; for example, 45 entries leave 30.
            if (size > 30) {
                fileList?.subList(30, size)?.clear()
                binding?.pathText?.text = "图片路径：$picPath\n只展示最近30条数据"
            }

            // If fileList is null, the adapter is refilled with nothing.
            val shownList = fileList ?: ArrayList()
            adapter.items?.clear()
            adapter.items?.addAll(shownList)
            adapter.notifyDataSetChanged()

        } else {
            // Without the permission, the file list stays empty and a dialog explains why access
            // is needed.
            val activity = context as FragmentActivity?
            RationaleDialog.show(activity!!,"将申请存储权限用以展示已压缩或者处理的图片",permission = Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun getLayoutId(): Int {
        // 2131427404: layout resource of this fragment
        return 2131427404
    }

    override fun onRequestPermissionsResult(
        permissionRequestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(permissionRequestCode, permissions, grantResults)

        // Only results for this fragment's requestCode are handled.
        if (permissionRequestCode == requestCode) {
            val picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + resources.getString(2131820600) + "/"
        }
    }
}
