package common

import com.valsanor.photocompression.entity.BgTypeBean

/** The ID photo choices of one tab: 0 crop ratios, 1 print sizes in pixels, 2 background colours. */
fun getDetailList(type: Int): ArrayList<BgTypeBean> = when (type) {
    0 -> arrayListOf(
        BgTypeBean("自由", 0, false, 0f, 0f),
        BgTypeBean("1:1", 0, false, 1f, 1f),
        BgTypeBean("3:4", 0, false, 3f, 4f),
        BgTypeBean("2:3", 0, false, 2f, 3f),
        BgTypeBean("5:7", 0, false, 5f, 7f)
    )
    1 -> arrayListOf(
        BgTypeBean("一寸", 1, false, 295, 413),
        BgTypeBean("小一寸", 1, false, 260, 378),
        BgTypeBean("二寸", 1, false, 413, 579),
        BgTypeBean("小二寸", 1, false, 413, 531)
    )
    else -> arrayListOf(
        BgTypeBean("白底", 2, "white", "bg/white.png"),
        BgTypeBean("蓝底", 2, "blue", "bg/blue.png"),
        BgTypeBean("红底", 2, "red", "bg/red.png")
    )
}

/** The matting model's input: one RGB picture of 256 x 256. */
fun getInputShape() = longArrayOf(1, 3, 256, 256)
