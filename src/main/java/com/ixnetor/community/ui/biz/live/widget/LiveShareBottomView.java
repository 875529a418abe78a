/*
 * Bottom strip of a share view: it shows the user's spread count, a level-based background and the
 * avatar, plus a tips line with one phrase colored orange. Every constructor runs init, and
 * setData fills the data fields and ignores a null bean.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.ShareSpreadDialogBean;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.UiTool;

public class LiveShareBottomView extends FrameLayout {
    private RichBgWithIconView richBgWithIconView;
    private TextView tv_spread_degree;
    private YzImageView yiv_user;
    private TextView tv_tips;

    public LiveShareBottomView(Context context) {
        this(context, null);
    }

    public LiveShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_live_share_bottom, this);
        richBgWithIconView = (RichBgWithIconView) findViewById(R.id.rich_bg_with_icon);
        tv_spread_degree = (TextView) findViewById(R.id.tv_spread_degree);
        yiv_user = (YzImageView) findViewById(R.id.yiv_user);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        ImageView iv_Progress = (ImageView) findViewById(R.id.iv_Progress);
        // processColor gets the tips text, the orange color, and a single phrase to color within
        // that text.
        SpannableString spannableString = StringUtils.processColor(getResources().getString(R.string.share_bottom_tips),
                ContextCompat.getColor(getContext(), R.color.orange_text_color),
                new String[]{"\"\u8fd4\u56de\u4e2b\u64ad\""});
        tv_tips.setText(spannableString);
    }

    public void setData(ShareSpreadDialogBean shareSpreadDialogBean) {
        if (shareSpreadDialogBean == null) {
            return;
        }
        // Appending an empty string turns num into text, so setText gets a CharSequence rather
        // than a number.
        tv_spread_degree.setText(shareSpreadDialogBean.num + "");
        // The level picks both the face background and the level icon.
        richBgWithIconView.setFaceBgAndLevelIconByLevel(shareSpreadDialogBean.level);
        // The face goes through UiTool.getSrcPic and loads as a small image, with the circular
        // placeholder resource passed as the placeholder.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(shareSpreadDialogBean.face), yiv_user, R.mipmap.default_place_holder_circle);
    }
}
