package util;

import com.valsanor.photocompression.entity.BgTypeBean;

import java.util.ArrayList;

/**
 * The choices of the matting screen, and the processor count its model runs on.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The backgrounds of the matting screen's tab: the first item picks a picture of the user's
     * own; the scenes tab (2) adds the bundled scenes.
     */
    public static ArrayList<BgTypeBean> getBgDetails(int type) {
        ArrayList<BgTypeBean> list = new ArrayList<>();
        list.add(new BgTypeBean("自定义", 0, "", ""));
        if (type == 2) {
            list.add(new BgTypeBean("天空", 2, "sky", "scene/sky.png"));
            list.add(new BgTypeBean("草地", 2, "grass", "scene/grass.png"));
            list.add(new BgTypeBean("晚霞", 2, "sunset", "scene/sunset.png"));
        }
        return list;
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
