/*
 * Builds the saved-images screen: it shows the target folder path, and if write permission is
 * granted it loads MediaSaver.savedImages into fileList, trims it and pushes it into the
 * FileAdapter. Without permission it asks for it instead. The path text doubles as a status line,
 * with a note added when the list is empty or trimmed.
 */
package com.valsanor.photocompression.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.compress.easy.imgcompress.bean.FileShowBean
import com.gyf.immersionbar.ImmersionBar
import com.valsanor.photocompression.R

import compress.ui.FileAdapter
import app.databinding.MycompressBinding
import app.image.MediaSaver

import java.util.Collections

import permission.PermissionUtils

/**
 * Lists saved images from MediaSaver, newest first, showing at most 30.
 */
class MycompressActivity : BaseActivity<MycompressBinding>() {

    lateinit var adapter: FileAdapter
    var fileList = java.util.ArrayList<FileShowBean>()
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    var REQUEST_PERMISSION_STORAGE = 444

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?){
        fileList.clear()

        adapter = FileAdapter(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(null)
        binding?.recyclerView?.adapter = adapter
        val picturesDir = resources.getString(R.string.directory)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + picturesDir + "/"
        binding?.pathText?.text = "图片路径：$path"
        if (PermissionUtils.isGranted(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // fileList is cleared before filling, so entries are not appended twice if initView
            // runs again.
            fileList.clear()
            val md = MediaSaver.savedImages
            fileList.addAll(md)
            // Reversing the stored order puts the last-added entries first, so the trim below
            // keeps those.
            Collections.reverse(fileList)
            val size = fileList.size
            if (size == 0) {
                binding?.pathText?.text = "图片路径：$path\n暂无数据"
            }
            if (size > 30) {
                // subList is a view, so clearing it removes index 30 onward from fileList itself;
                // with 45 entries, items 30 to 44 go and 30 remain.
                fileList.subList(30, fileList.size).clear()
                binding?.pathText?.text = "图片路径：$path\n只展示最近30条数据"
            }
            val newList = fileList
            // The adapter's own list is refilled rather than replaced, and notifyDataSetChanged
            // redraws every row; if items is null, both calls are skipped.
            adapter.items?.clear() // 先清空
            adapter.items?.addAll(newList) // 再加入新数据
            adapter.notifyDataSetChanged() // 刷新UI
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_STORAGE)
        }


    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // 存储权限
            val picturesDir = resources.getString(R.string.directory)
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + picturesDir + "/"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mycompress
    }


}
