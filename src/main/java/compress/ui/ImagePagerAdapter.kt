/*
 * Pages through compressed image files in a ViewPager. Each page shows the image, a label with the
 * compress format, pixel size and file size, and opens CompressPreActivity with the file path when
 * tapped. updateFiles swaps the files and the format together. Because getItemPosition returns
 * POSITION_NONE, every live page is then destroyed and rebuilt, so labels pick up the new format.
 * currentView only holds the page built most recently.
 */
package compress.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.valsanor.photocompression.R
import com.valsanor.photocompression.activity.CompressPreActivity
import java.io.File
import java.text.DecimalFormat

class ImagePagerAdapter(mContext: Activity) : PagerAdapter() {
    var files = ArrayList<File>()
    var context = mContext

    lateinit var currentView : View
    private var compressFormat : Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        currentView = context.layoutInflater.inflate(R.layout.viewpage_item1, null)
        val mPicView = currentView.findViewById<View>(R.id.pic_image) as ImageView
        val mPicSize = currentView.findViewById<View>(R.id.pic_size) as TextView
        var filePath = ""
        // With an empty list no file is read, and the page is added blank.
        if (files.size > 0){
            filePath = files[position].absolutePath
            if (""!=filePath){
                // The whole file is decoded only to read its width and height for the label.
                val opt = BitmapFactory.decodeFile(filePath)
                val decimalFormat = DecimalFormat("0.#")
                // Bytes are divided by 1024f to get kilobytes. With the "0.#" pattern, 2560 KB
                // passes the 1024 threshold and shows as "2.5M".
                var size = files[position].length() / 1024f
                var unit = "kb"
                if (size > 1024){
                    size /= 1024
                    unit = "M"
                }

                mPicSize.text = "压缩后${compressFormat.name}：${opt.width}x${opt.height} ${decimalFormat.format(size)}${unit}"
                Glide.with(context).load(filePath).fitCenter().into(mPicView)
                mPicView.setOnClickListener {
                    val intent = Intent(context, CompressPreActivity::class.java)
                    intent.putExtra("filePath",filePath)
                    context.startActivity(intent)
                }
            }
        }
        // The inflated view is both added to the container and returned as the page key.
        // isViewFromObject compares against it, and destroyItem removes it.
        container.addView(currentView)
        return currentView
    }
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
    /**
     * The list is copied into the adapter's own files, so later changes to fileList do not reach
     * it.
     */
    fun updateFiles(fileList : ArrayList<File>,format : Bitmap.CompressFormat){
        this.compressFormat = format
        this.files.clear()
        this.files.addAll(fileList)
        notifyDataSetChanged()
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    override fun getCount(): Int {
        return files.size
    }
}
