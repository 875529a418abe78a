/*
 * Shows a join banner from text and a level given by the caller. setText makes the view visible,
 * sets the text and starts a looping background named after the level. It does no timing of its
 * own and holds no running state. Levels of 15 or below show the image view instead of a named
 * background.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.WebpAnimationView;
import com.ixnetor.community.ui.widget.YzTextView;

public class RichPrivilegesJoinRoomTipsView extends LinearLayout {

    private YzTextView tvTips;
    private WebpAnimationView bgAnimationView;
    private String webpUrl;
    private ImageView imgEnterRed;
    /**
     * Drawable set in the layout, kept because level 10 and below replace it with another image
     * and levels 11–15 must restore it.
     */
    private Drawable imgEnterRedDefault;

    public RichPrivilegesJoinRoomTipsView(Context context) {
        this(context, null);
    }

    public RichPrivilegesJoinRoomTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichPrivilegesJoinRoomTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LinearLayout.inflate(getContext(), R.layout.view_rich_privileges_join_room, this);
        bgAnimationView = (WebpAnimationView) findViewById(R.id.gift_some_one_enter);
        // The banner spans the room; the view itself wraps its content, so its width is set here.
        bgAnimationView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext());
        tvTips = (YzTextView) findViewById(R.id.tv_someone_enter_rich);
        imgEnterRed = (ImageView) findViewById(R.id.img_rich_privileges_enter_red);
        imgEnterRedDefault = imgEnterRed.getDrawable();
        webpUrl = "asset:///gift_effect/join_room/";
    }

    public void setText(SpannableString text, int level) {
        setVisibility(VISIBLE);
        tvTips.setText(text);
        // The level lookup runs before start() and sets the image view's visibility as a side
        // effect.
        bgAnimationView.start(webpUrl + getBgAnimationView(level) + ".webp", -1);
    }

    private String getBgAnimationView(int level) {
        imgEnterRed.setVisibility(GONE);
        // Levels 10 and below show a fixed mipmap and 11–15 show the layout's default; both return
        // an empty name. Higher levels map in steps of five to a named background.
        if (level <= 10){
            imgEnterRed.setVisibility(VISIBLE);
            imgEnterRed.setImageResource(R.mipmap.bg_rich_privileges_black);
        }else if (level >= 11 && level <= 15) {//银
            imgEnterRed.setVisibility(VISIBLE);
            imgEnterRed.setImageDrawable(imgEnterRedDefault);
        } else if (level >= 16 && level <= 20) {//蓝
            return "blue";
        } else if (level >= 21 && level <= 25) {//紫
            return "purple";
        } else if (level >= 26 && level <= 30) {//金
            return "gold";
        } else if (level >=31 && level <= 35) {//黑
            return "black";
        } else if (level >= 36) {//黑红
            return "highest";
        }
        return "";
    }

    /**
     * Lets callers build spans that need the text view, such as ones sized to its font.
     */
    public YzTextView getTipsTextView() {
        return tvTips;
    }
}
