/*
 * A barrage item view that inflates an avatar-and-text layout into itself and styles it from a
 * TextRoomMessage. setTextRoomMessage stores the message and, once the child views exist, setView
 * picks avatar size, margin, visibility and backgrounds by barragetype, then fills in the text and
 * loads the avatar image. barragetype 1 and 2 show the avatar with their own sizes and drawables;
 * any other value hides it and uses the normal background.
 */
package com.ixnetor.community.ui.biz.live.widget.viewgroup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class BarrageView extends LinearLayout {

    private YzImageView imgAvatar;
    private ImageView bgAvatar;
    private YzTextView textView;
    private TextRoomMessage textRoomMessage;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Looks up the inflated children by id; every later styling step depends on these fields being
     * set.
     */
    private void initView() {
        LinearLayout.inflate(getContext(), R.layout.view_barrage_avatar, this);
        textView = (YzTextView) findViewById(R.id.tv_barrage);
        imgAvatar = (YzImageView) findViewById(R.id.img_barrage_avatar);
        bgAvatar = (ImageView) findViewById(R.id.bg_barrage_avatar);
        if (textRoomMessage != null) {
            setView();
        }
    }

    public TextView getTextView() {
        return textView;
    }


    public void setTextRoomMessage(TextRoomMessage textRoomMessage) {
        this.textRoomMessage = textRoomMessage;
        // A null message is stored but leaves the current content unchanged.
        if (textView != null && textRoomMessage != null)
            setView();
    }

    private void setView() {
        // The avatar's existing layout params are edited in place and set back after the switch,
        // so the default case keeps whatever size and margin were set before.
        MarginLayoutParams margeParam = (MarginLayoutParams) imgAvatar.getLayoutParams();
        switch (this.textRoomMessage.barragetype) {
            case 1:
                // Type 1: a 35 dp avatar with an 8 dp left margin.
                margeParam.width = DensityUtil.dip2px(35);
                margeParam.height = DensityUtil.dip2px(35);
                margeParam.leftMargin = DensityUtil.dip2px(8);
                imgAvatar.setVisibility(VISIBLE);
                bgAvatar.setVisibility(VISIBLE);
                bgAvatar.setImageResource(R.drawable.bg_color_barrage_avatar);
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_color_barrage));
                break;
            case 2:
                // Type 2: a larger 38 dp avatar with a 19 dp left margin.
                margeParam.width = DensityUtil.dip2px(38);
                margeParam.height = DensityUtil.dip2px(38);
                margeParam.leftMargin = DensityUtil.dip2px(19);
                imgAvatar.setVisibility(VISIBLE);
                bgAvatar.setVisibility(VISIBLE);
                bgAvatar.setImageResource(R.drawable.bg_all_barrage_avatar);
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_all_barrage));
                break;
            default:
                imgAvatar.setVisibility(GONE);
                bgAvatar.setVisibility(GONE);
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_normal_barrage));
                break;
        }
        imgAvatar.setLayoutParams(margeParam);
        // Text and avatar image are set for every type, including those where the avatar is
        // hidden.
        textRoomMessage.setChatText(textView, null, false);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(UiTool.getSrcPic(textRoomMessage.face)), imgAvatar);
    }
}
