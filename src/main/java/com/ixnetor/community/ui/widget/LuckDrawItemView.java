/*
 * Renders one prize cell of a lucky-draw grid from a list entity. The constructors inflate a fixed
 * layout into this FrameLayout and cache its child views. setLuckDrawData then hides every child
 * and re-shows only those the entity calls for: the main image by award type, a corner mark, an
 * expiry label, a diamond price and a count. setIvAwardBg sets the cell background on its own and
 * is not touched by setLuckDrawData, so a caller may set it before or after the data.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.util.UiTool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class LuckDrawItemView extends FrameLayout {

    /**
     * Codes compared with data.getType(). Codes 1 to 4 all load the same main image view, 5 shows
     * the no-prize image, and any other code leaves the main area empty.
     */
    public static final int ZUOJIA_AWARD_TYPE = 1;//坐骑类型
    public static final int ROOM_GIFT_AWARD_TYPE = 2;//房间礼物
    public static final int XIAOQUAN_AWARD_TYPE = 3;//小窝圈产品
    public static final int DIAMOND_AWARD_TYPE = 4;//钻石
    public static final int NO_PRIZE_TYPE = 5;//谢谢惠顾

    private Context context;

    private YzImageView ivAwardImg;
    private YzImageView ivCornerMark;
    private ImageView ivDiamondIcon;
    private TextView tvDiamondPrice;
    private TextView tvAwardNum;
    private TextView tvAwardExpire;
    private YzImageView ivNoPrize;
    private ImageView ivAwardBg;

    public LuckDrawItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here. init must finish before setLuckDrawData, because it assigns
     * every child view used there.
     */
    public LuckDrawItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_luck_draw_award_item, this);
        ivAwardImg = (YzImageView) findViewById(R.id.iv_award_img);
        ivCornerMark = (YzImageView) findViewById(R.id.iv_corner_mark);
        ivDiamondIcon = (ImageView) findViewById(R.id.iv_diamond_icon);
        tvDiamondPrice = (TextView) findViewById(R.id.tv_diamond_price);
        tvAwardNum = (TextView) findViewById(R.id.tv_award_num);
        tvAwardExpire = (TextView) findViewById(R.id.tv_award_expire);
        ivNoPrize = (YzImageView) findViewById(R.id.iv_no_prize);
        ivAwardBg = (ImageView) findViewById(R.id.iv_award_bg);
    }

    public void setLuckDrawData(RespLuckDrawListEntity.DataBean.ListBean data) {
        // Reset first so a reused cell shows nothing from its previous entity; each block below
        // only turns views back on.
        invisibleAllItem();
        LogUtils.i("RespLuckDrawListEntity-->" + data.toString());
        switch (data.getType()) {
            case ZUOJIA_AWARD_TYPE:
                //坐骑
                ivAwardImg.setVisibility(VISIBLE);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getImage()), ivAwardImg, R.mipmap.icon_transp_placeholder);
                break;
            case ROOM_GIFT_AWARD_TYPE:
                //房间飘屏礼物
                ivAwardImg.setVisibility(VISIBLE);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getImage()), ivAwardImg, R.mipmap.icon_transp_placeholder);
                break;
            case XIAOQUAN_AWARD_TYPE:
                //小窝圈
                ivAwardImg.setVisibility(VISIBLE);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getImage()), ivAwardImg, R.mipmap.icon_transp_placeholder);
                break;
            case DIAMOND_AWARD_TYPE:
                //钻石
                ivAwardImg.setVisibility(VISIBLE);
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getImage()), ivAwardImg, R.mipmap.icon_transp_placeholder);
                break;
            case NO_PRIZE_TYPE:
                //谢谢惠顾
                ivNoPrize.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        if (StringUtils.isNotEmpty(data.getSubimage())) {
            ivCornerMark.setVisibility(VISIBLE);
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(data.getSubimage()), ivCornerMark, R.mipmap.icon_transp_placeholder);
        }

        // An expiry above zero is a day count, e.g. 7 gives "7" followed by the day string. -1
        // means permanent, and zero or any other negative keeps the label hidden.
        if (data.getExpiretime() > 0) {
            tvAwardExpire.setVisibility(VISIBLE);
            String expiredDesc = data.getExpiretime() + ResourceUtils.getString(R.string.draw_prize_day);
            tvAwardExpire.setText(expiredDesc);
        } else if (data.getExpiretime() == -1) {
            tvAwardExpire.setVisibility(VISIBLE);
            tvAwardExpire.setText(ResourceUtils.getString(R.string.forever));
        }

        // The price and the icon appear together, and only for a positive value.
        if (data.getShowrich() > 0) {
            tvDiamondPrice.setVisibility(VISIBLE);
            tvDiamondPrice.setText(String.valueOf(data.getShowrich()));
            ivDiamondIcon.setVisibility(VISIBLE);
        }

        // A count of 0 or 1 shows no label. For example, 3 gives "x3" and 12345 gives "x1.2"
        // followed by the wan string.
        if (data.getGiftnums() > 1) {
            tvAwardNum.setVisibility(VISIBLE);
            String givingDesc = "x" + calculateNum(data.getGiftnums());
            tvAwardNum.setText(givingDesc);
        }
    }

    /**
     * Counts below 10000 come back as plain digits. Larger counts are divided by 10000 through
     * BigDecimal scale 4 and floored to three decimals, e.g. 12345 becomes 1.2345 and then
     * "1.234". The text is then cut to one decimal ("1.2"), or to the integer part when the
     * remainder below 10000 is under 1000, e.g. 20500 gives "2.050" and then "2".
     */
    private String calculateNum(int giftnums) {
        if (giftnums >= 10_000) {
            // '.' is used as decimal separator below, so the format must not depend on the locale
            DecimalFormat df = new DecimalFormat("###.000", new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.FLOOR);
            BigDecimal num = BigDecimal.valueOf(giftnums, 4);
            String tmp = df.format(num);
            // A remainder under 1000 means the tenths digit is 0, so the decimal part is dropped
            // rather than showing something like "2.0".
            if (giftnums % 10_000 < 1_000) {
                return tmp.substring(0, tmp.lastIndexOf(".")) + ResourceUtils.getString(R.string.wan);
            } else {
                return tmp.substring(0, tmp.lastIndexOf(".") + 2) + ResourceUtils.getString(R.string.wan);
            }

        } else {
            return giftnums + "";
        }
    }


    public void setIvAwardBg(int resourceId) {
        ivAwardBg.setImageResource(resourceId);
    }

    private void invisibleAllItem() {
        ivCornerMark.setVisibility(INVISIBLE);
        ivAwardImg.setVisibility(INVISIBLE);
        tvAwardExpire.setVisibility(INVISIBLE);
        ivDiamondIcon.setVisibility(INVISIBLE);
        tvDiamondPrice.setVisibility(INVISIBLE);
        // The count label is GONE and gives up its layout space, while the others are INVISIBLE
        // and keep theirs.
        tvAwardNum.setVisibility(GONE);
        ivNoPrize.setVisibility(INVISIBLE);
    }
}
