/*
 * Maps user levels to icons, text colors and crown badges. Colors and icon URLs come first from
 * the LEVEL_DATA hot data supplied by HotDataUpdateHelper. Some methods get that data through a
 * callback (updateLevelUiIcon, updateLevelUiColor); others read it directly (getColorByLevel,
 * getIconUrlByLevel and the mystery getters). When that data, or the entry for a level, is
 * missing, the code falls back to bundled resources in LEVEL_COLOR and LEVEL_ICON. Crown,
 * zhai-level and invite-level images are chosen from local resources only.
 */
package com.ixnetor.community.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.LevelHotData;
import com.ixnetor.community.helper.HotDataUpdateHelper;

public class LevelManagerUtils {
    private static LevelManagerUtils mInstance;
    //等级对应颜色值
    private static         int[]    LEVEL_COLOR = new int[] {R.color.level_color_1, R.color.level_color_2, R.color.level_color_3, R.color.level_color_4, R.color.level_color_5, R.color.level_color_6, R
            .color.level_color_7};
    //等级Icon
    private static         int[]    LEVEL_ICON  = new int[] {R.mipmap.level1_1, R.mipmap.level1_2, R.mipmap.level1_3, R.mipmap.level1_4, R.mipmap.level1_5, R.mipmap.level2_1, R.mipmap.level2_2, R
            .mipmap.level2_3, R.mipmap.level2_4, R.mipmap.level2_5, R.mipmap.level3_1, R.mipmap.level3_2, R.mipmap.level3_3, R.mipmap.level3_4, R.mipmap.level3_5, R.mipmap.level4_1, R.mipmap.level4_2, R
            .mipmap.level4_3, R.mipmap.level4_4, R.mipmap.level4_5, R.mipmap.level5_1, R.mipmap.level5_2, R.mipmap.level5_3, R.mipmap.level5_4, R.mipmap.level5_5, R.mipmap.level6_1, R
            .mipmap.level6_2, R.mipmap.level6_3, R.mipmap.level6_4, R.mipmap.level6_5, R.mipmap.level7_1, R.mipmap.level7_2, R
            .mipmap.level7_3, R.mipmap.level7_4, R
            .mipmap.level7_5, R.mipmap.level8_1, R.mipmap.level8_2, R
            .mipmap.level8_3, R.mipmap.level8_4, R.mipmap.level8_5};
    /**
     * Five animated images, indexed by zhai level minus one in getZhaiLevelGift.
     */
    private int[]            mZhaiLevelGif    = {R.mipmap.icon_zhai_level_gif_1, R.mipmap.icon_zhai_level_gif_2, R.mipmap
            .icon_zhai_level_gif_3,

            R.mipmap.icon_zhai_level_gif_4, R.mipmap.icon_zhai_level_gif_5};

    private LevelManagerUtils() {

    }

    public static synchronized LevelManagerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LevelManagerUtils();
        }
        return mInstance;
    }

    /**
     * ui 界面 更新 等级图标，兼容无网模式
     *
     * @param level     等级
     * @param yzImageView 控件
     */
    public void updateLevelUiIcon(final int level, final YzImageView yzImageView) {
        if (level <= 0) {
            return;//0 为默认状态无需显示
        }
        // If the hot data can't be fetched, nothing is drawn, because fail() is empty. The local
        // icon is used only when data arrives without an entry for the level.
        HotDataUpdateHelper.HotDataCallback hotDataCallback = new HotDataUpdateHelper.HotDataCallback<LevelHotData>() {
            @Override
            public void success(LevelHotData levelHotData) {
                updateLevelIcon(level, yzImageView, levelHotData);
            }

            @Override
            public void fail() {

            }
        };

        HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA, hotDataCallback);
    }

    /***
     * 具体的更新
     * @param level
     * @param yzImageView
     * @param levelHotData
     */
    private void updateLevelIcon(int level, final YzImageView yzImageView, LevelHotData levelHotData) {
        // The remote icon is loaded only when the entry exists and the view still has a context;
        // otherwise the bundled icon from getLevelIconByLevelInLocal is set.
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity != null) {
            if (yzImageView.getContext() != null) {
                ImageLoaderHelper.getInstance()
                        .showSmallImage(UiTool.getSrcPic(levelEntity.getIcon()), yzImageView, -1);
            } else {
                yzImageView.setImageResource(getLevelIconByLevelInLocal(level));
            }
        } else {
            yzImageView.setImageResource(getLevelIconByLevelInLocal(level));
        }

    }

    //更新文字颜色
    public void updateLevelUiColor(final int level, final View view, final boolean isBgWhite) {
        // Unlike updateLevelUiIcon, there is no level guard here, so every level reaches
        // upDateLevelColor once hot data arrives. Nothing changes if the fetch fails.
        HotDataUpdateHelper.HotDataCallback hotDataCallback = new HotDataUpdateHelper.HotDataCallback<LevelHotData>() {
            @Override
            public void success(LevelHotData levelHotData) {
                upDateLevelColor(level, view, isBgWhite, levelHotData);
            }

            @Override
            public void fail() {

            }
        };

        HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA, hotDataCallback);

    }

    /***
     * 更新等级皇冠
     * @param go_password_level
     * @param ivu_icon_2
     */
    public void updateLevelCrown(int go_password_level, YzImageView ivu_icon_2, TextView tv_level_num) {
        // The crown image picks the tier by groups of five levels, and the text shows the position
        // inside the group. iconCrown stays 0 for levels of 0 or less.
        int iconCrown = 0;
        if (go_password_level > 0 && go_password_level <= 5) {
            iconCrown = R.mipmap.crown1;
        } else if (go_password_level > 5 && go_password_level <= 10) {
            iconCrown = R.mipmap.crown2;
        } else if (go_password_level > 10 && go_password_level <= 15) {
            iconCrown = R.mipmap.crown3;
        } else if (go_password_level > 15 && go_password_level <= 20) {
            iconCrown = R.mipmap.crown4;
        } else if (go_password_level > 20 && go_password_level <= 25) {
            iconCrown = R.mipmap.crown5;
        } else if (go_password_level > 25 && go_password_level <= 30) {
            iconCrown = R.mipmap.crown6;
        } else if (go_password_level > 30 && go_password_level <= 35) {
            iconCrown = R.mipmap.crown7;
        } else if (go_password_level > 35) {
            iconCrown = R.mipmap.crown8;
        }
        // Worked: level 7 gives capacity 1 and remainder 2, so crown2 with text "2". Level 10
        // gives capacity 2 and remainder 0, which becomes 5, so crown2 with "5". Level 0 leaves
        // the text empty.
        int capacity = go_password_level / 5;
        int remainder = go_password_level % 5;
        if (capacity > 0 && remainder == 0) {
            remainder = 5;
        }
        tv_level_num.setText((remainder > 0) ? "" + remainder : "");
        ivu_icon_2.setImageResource(iconCrown);


    }

    /**
     * 更新颜色，兼容 网络异常情况
     *
     * @param level      等级
     * @param view 控件
     * @param isBgWhite  背景控件 是否白色
     */
    private void upDateLevelColor(int level, View view, boolean isBgWhite, LevelHotData levelHotData) {
        // Server colors arrive without the leading #, which is added here, and an empty value
        // becomes black. Without an entry for the level, the bundled color for the level is used
        // instead.
        int colorInt = 0;
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity != null) {
            String colorEntity = levelEntity.getColor();
            if (StringUtils.isEmpty(colorEntity)) {
                colorEntity = "#000000";
            } else {
                colorEntity = "#" + colorEntity;
            }
            // White on a white background is swapped for black. The comparison ignores case,
            // so both ffffff and FFFFFF match.
            if (isBgWhite && "#ffffff".equalsIgnoreCase(colorEntity)) {
                colorEntity = "#000000";
            }
            colorInt = Color.parseColor(colorEntity);
        } else {
            colorInt = view.getContext()
                    .getResources()
                    .getColor(getLevelColorByLevel(level, isBgWhite));
        }

        // Text views get the color as their text color. RelativeLayouts get it as the fill of
        // their background, which must be a GradientDrawable for the cast to succeed.
        if (view.getContext() != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(colorInt);
            }
            if (view instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                GradientDrawable bgDrawable= (GradientDrawable) relativeLayout.getBackground();
                if (bgDrawable!=null) {
                    // mutate() gives this view its own drawable state, so recoloring it does not
                    // change other views that share the same background resource.
                    bgDrawable.mutate();
                    bgDrawable.setColor(colorInt);
                }
            }
        }
    }

    /**
     * 获取当前等级的颜色
     *
     * @param level     等级
     * @param isBgWhite 是否白色背景
     * @return
     */
    public int getColorByLevel(int level, boolean isBgWhite) {
        // Reads the cached hot data synchronously and returns the bundled color if none is
        // available. Level 1 always uses the bundled color, even when the server has an entry for
        // it. Unlike upDateLevelColor, server colors here are not swapped from white to black on a
        // white background.
        int colorRgb = 0;
        LevelHotData levelHotDataObjByType = HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if (levelHotDataObjByType == null) {
            return ResourceUtils.getColor(getLevelColorByLevel(level, isBgWhite));
        }
        LevelHotData.LevelEntity levelEntity = levelHotDataObjByType.findLevelEntityByLevel(level);
        if (levelEntity != null && 1 != level) {
            String colorEntity = levelEntity.getColor();
            if (StringUtils.isEmpty(colorEntity)) {
                colorEntity = "#000000";
            } else {
                colorEntity = "#" + colorEntity;
            }
            colorRgb = Color.parseColor(colorEntity);
        } else {
            colorRgb = ResourceUtils.getColor(getLevelColorByLevel(level, isBgWhite));
        }
        return colorRgb;
    }

    /**
     * 获取当前等级icon
     *
     * @param
     *         level
     * @return
     */
    public String getIconUrlByLevel(int level) {
        // Returns an empty string, not null, when either the cache or the level's entry is
        // missing.
        LevelHotData levelHotDataObjByType = HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if (levelHotDataObjByType == null) {
            return "";
        }
        LevelHotData.LevelEntity levelEntity = levelHotDataObjByType.findLevelEntityByLevel(level);
        if (levelEntity == null) {
            return "";
        }
        return UiTool.getSrcPic(levelEntity.getIcon());
    }

    public String getIconUrlByMystery() {
        LevelHotData levelHotDataObjByType = HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if (levelHotDataObjByType == null) {
            return "";
        }
        // The mystery icon and color both come from the HIDE part of roleicon. Both mystery
        // getters return an empty or zero value when the data or roleicon is absent.
        LevelHotData.RoleiconEntity roleicon = levelHotDataObjByType.getRoleicon();
        if (roleicon == null) {
            return "";
        }
        return UiTool.getSrcPic(roleicon.getHIDE()
                .getIcon());
    }


    public int getColorByMystery() {
        LevelHotData levelHotDataObjByType = HotDataUpdateHelper.getInstance()
                .getHotDataObjByType(LevelHotData.class, HotDataUpdateHelper.HotDataType.LEVEL_DATA);
        if (levelHotDataObjByType == null) {
            return 0;
        }
        LevelHotData.RoleiconEntity roleicon = levelHotDataObjByType.getRoleicon();
        if (roleicon == null) {
            return 0;
        }
        // A malformed color string makes Color.parseColor throw IllegalArgumentException, which is
        // caught here and turned into 0.
        try {
            return Color.parseColor("#" + roleicon.getHIDE()
                    .getColor());
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 获取当前等级 颜色 非网络请求
     *
     * @param level     当前用户等级
     * @param isBgWhite 是否白色背景
     * @return
     */
    private int getLevelColorByLevel(int level, boolean isBgWhite) {
        //level 0-2 且白色背景 黑色
        if ((level > -1 && level <= 2) && (isBgWhite)) {
            return R.color.black;
        } else if (level > -1 && level <= 2) {
            return LEVEL_COLOR[0];
        } else if (level > 2 && level <= 7) {
            return LEVEL_COLOR[1];
        } else if (level > 7 && level <= 12) {
            return LEVEL_COLOR[2];
        } else if (level > 12 && level <= 17) {
            return LEVEL_COLOR[3];
        } else if (level > 17 && level <= 24) {
            return LEVEL_COLOR[4];
        } else if (level > 24 && level <= 30) {
            return LEVEL_COLOR[5];
        } else {
            return LEVEL_COLOR[6];
        }
    }

    /**
     * 获取当前等级icon 非网络请求
     *
     * @param level 当前用户等级
     * @return
     */
    public int getLevelIconByLevelInLocal(int level) {
        // Levels past the table are clamped to its last icon, and non-positive levels get the
        // icon_pianguanzhong image. Otherwise the table is 1-based, so level 3 reads
        // LEVEL_ICON[2].
        if (level > LEVEL_ICON.length) {
            level = LEVEL_ICON.length;
        } else if (level <= 0) {
            return R.mipmap.icon_pianguanzhong;
        }
        return LEVEL_ICON[level - 1];
    }

    public int getZhaiLevelGift(int zhaiLevel) {
        // Zhai levels 1 to 5 map to indexes 0 to 4; any other value returns 0.
        int index = zhaiLevel - 1;
        if (index >= 0 && index < mZhaiLevelGif.length) {
            return mZhaiLevelGif[index];
        }
        return 0;
    }

    /**
     * 获取邀约界面的等级 资源
     * @param level
     * @return
     */
    public int getInviteLevelResource(int level){
        // Only levels 1 to 5 have an invite image; every other level returns 0.
        switch (level){
            case 1:
                return R.drawable.invite_zhailevel_1;
            case 2:
                return R.drawable.invite_zhailevel_2;
            case 3:
                return R.drawable.invite_zhailevel_3;
            case 4:
                return R.drawable.invite_zhailevel_4;
            case 5:
                return R.drawable.invite_zhailevel_5;
        }
        return 0;
    }

    /**
     * 获取当前 神秘人 icon 非网络请求
     *
     * @return
     */
    public int getLevelIconByMysteryInLocal() {
        // Bundled fallback that does not depend on hot data.
        return R.mipmap.icon_mystery_exclusive;
    }

}
