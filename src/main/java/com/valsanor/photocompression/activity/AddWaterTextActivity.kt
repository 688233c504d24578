/*
 * Loads the first image from the launching intent, decodes it into sourceBitmap for drawing and
 * shows it separately through Glide, then opens a text input popup after half a second. Text
 * entries live in textItems. When the title bar's second right button is pressed, each entry is
 * drawn with its saved matrix, color, size and position onto a full-size copy of sourceBitmap. The
 * result is written as a PNG into the app's external pictures directory. Drawing happens in the
 * decoded bitmap's pixel space, not the preview's on-screen size.
 */
package com.valsanor.photocompression.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import app.compress.WaterTextCallback
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.valsanor.photocompression.R
import com.valsanor.photocompression.customView.EditPaint
import com.valsanor.photocompression.customView.RelativeCustom
import com.valsanor.photocompression.customView.TitleBackBar
import com.valsanor.photocompression.entity.TextDataItem
import app.databinding.WaterTextBinding
import app.textpopup.TextInputPopup
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AddWaterTextActivity : BaseActivity<WaterTextBinding>() {
    var imagePath: String? = null
    var customLayout: RelativeCustom? = null
    var activity: AddWaterTextActivity? = null
    var textAdapter: TextInputPopup? = null
    /**
     * Read only when saving; if it is empty at that point, the saved PNG is a plain copy of the
     * source image.
     */
    var textItems: ArrayList<TextDataItem> = ArrayList() // 文本数据列表
    val handler = Handler() // 主线程处理器
    /**
     * Stays null if decoding fails or the image view binding is null, and then the save button
     * does nothing.
     */
    var sourceBitmap: Bitmap? = null // 原始图片Bitmap

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化当前上下文
        activity = this

        // 通过 Intent 获取传递进来的图片列表，并获取第一个图片路径
        val selectPaths = intent.getParcelableArrayListExtra<LocalMedia>("pathList")
        // Only the first selected item is used; a missing extra or an empty list throws here.
        imagePath = selectPaths!![0].availablePath

        // 解码原图并加载到预览控件
        binding?.imageView?.let { imageView ->
            sourceBitmap = BitmapFactory.decodeFile(imagePath)
            // Glide decodes the same path again for display, scaled to fit the view, so the
            // preview never shares pixels with sourceBitmap.
            Glide.with(this)
                .load(imagePath)
                .fitCenter()
                .into(imageView)

            // 点击监听
            imageView.setOnClickListener(ClickListener())
        }


        // 延迟0.5秒执行
        val delayedTask = Runnable {
            textAdapter = TextInputPopup(this, WaterTextCallback(this))
            textAdapter?.showCenter(binding?.container)
        }
        // The popup is posted on the handler's looper 500 ms later, after initView has returned,
        // and it is anchored on the container view.
        handler.postDelayed(delayedTask, 500)


        // 图片编辑完成按钮
        binding?.titleBar?.setClickTitleRight2 ( object : TitleBackBar.RightTwoClickListener {
            override fun onRightTwoClick() {
                sourceBitmap?.let { bitmap ->
                    // 创建可写副本
                    val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(newBitmap)
                    // 绘制原图
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = Color.WHITE
                    // Drawn at the origin with the identity transform, so the copy matches the
                    // source pixel for pixel before any text is added.
                    canvas.drawBitmap(bitmap, 0f, 0f, paint)
                    // 逐个绘制文本
                    for(i in textItems.indices) {
                        // 创建新的图片矩阵
                        val matrix = Matrix()
                        matrix.set(textItems[i].imageSaveMatrix)
                        // setMatrix replaces the canvas transform rather than adding to it, so
                        // each item's matrix applies on its own. Copying into a new Matrix keeps
                        // the item's stored matrix untouched.
                        canvas.setMatrix(matrix)
                        // 使用自定义文本画笔
                        val editPaint = EditPaint()
                        editPaint.setColor(textItems[i].textColor)
                        editPaint.setTextSize(textItems[i].textSize)
                        // The y coordinate is the text baseline, and the item's matrix is applied
                        // to both coordinates.
                        canvas.drawText(textItems[i].message, textItems[i].xPos, textItems[i].yPos, editPaint)
                    }
                    // 保存新图片
                    val path = "${activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path}${File.separator}${System.currentTimeMillis()}.png"
                    // 创建图片的保存位置
                    File(path).parentFile?.mkdirs()
                    try {
                        val out = FileOutputStream(path)
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        out.close()
                    } catch (e: IOException){
                        // A write failure is only printed, and the user gets no message.
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_addwatertext
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.bgColorMainNight)
            .navigationBarColor(R.color.bgColorMainNight)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    class ClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
        }
    }
}
