/*
 * Room constants whose field initializers run once, when the interface is initialized. The begin
 * field runs begin(), and ZHAI_LEVEL_ICON_SIZE stores DensityUtil.dip2px(15), a pixel size fixed
 * at that moment.
 */
package com.ixnetor.community.constant;

import android.graphics.Color;

import com.ixnetor.common.util.DensityUtil;

public interface RoomConstants {

    // 接口中没有静态代码块，借助字段初始化执行
    static boolean begin() {
        int[] colors = new int[]{
                // 点击红色钻石
                Color.parseColor("#73f61201"),

                //点击黄色钻石
                Color.parseColor("#73fcbe00"),
                //点击橙色钻石
                Color.parseColor("#73ff6600"),

                Color.parseColor("#00f61201"),
        };

        return true;
    }

    boolean begin = begin();

    int ZHAI_LEVEL_ICON_SIZE = DensityUtil.dip2px(15);
}
