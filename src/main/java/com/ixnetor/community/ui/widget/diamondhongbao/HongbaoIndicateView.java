/*
 * Banner in one of two forms: a normal packet alert with the sender's avatar and name, or a global
 * alert built from HTML text. Each setter makes the banner visible, shows one layout and hides the
 * other. A null nickname returns early, which leaves the visibility and the texts as they were.
 */
package com.ixnetor.community.ui.widget.diamondhongbao;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class HongbaoIndicateView extends FrameLayout {
    /**
     * Plain text with a #nickname placeholder, set directly without HTML parsing.
     */
    private static final String NORMAL_HONGBAO_TEXT = " #nickname 发来了红包，速抢!>>";
    private static final String NICKNAME = "#nickname";
    private static final String COUNT = "#count";
    /**
     * HTML fragments parsed by getHTMLSpanned; the font tags color parts of the text and the
     * &nbsp; entity becomes a space. For example, nickname "Ann" and count 20 give
     * "…Ann的直播间，20粉钻".
     */
    private static final String GLOBAL_HONGBAO_TEXT1 = " <font color='#FFF000'>&nbsp;提醒：</font>#nickname的直播间，#count粉钻";
    private static final String GLOBAL_HONGBAO_TEXT2 = "等你来抢！<font color='#FFF000'>火速围观>></font>";

    private RelativeLayout rl_normal_hongbao;
    private YzImageView yiv_hongbao_sender_avatar;
    private YzTextView ytv_sender_and_text;
    private RelativeLayout rl_global_hongbao;
    private YzTextView ytv_global_hongbao_text;
    private TextView tv_global_hongbao_text_hint;

    public HongbaoIndicateView(Context context) {
        super(context);
        init();
    }

    public HongbaoIndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_hongbao_indicate, this);
        rl_normal_hongbao = findViewById(R.id.rl_normal_hongbao);
        yiv_hongbao_sender_avatar = findViewById(R.id.yiv_hongbao_sender_avatar);
        ytv_sender_and_text = findViewById(R.id.ytv_sender_and_text);

        rl_global_hongbao = findViewById(R.id.rl_global_hongbao);
        ytv_global_hongbao_text = findViewById(R.id.ytv_global_hongbao_text);
        tv_global_hongbao_text_hint = findViewById(R.id.tv_global_hongbao_text_hint);
    }

    public void setNormalHongbaoIndicate(String nickname, String avatar) {
        if (nickname == null) {
            return;
        }
        setVisibility(VISIBLE);
        rl_normal_hongbao.setVisibility(VISIBLE);
        rl_global_hongbao.setVisibility(GONE);
        String text = NORMAL_HONGBAO_TEXT.replace(NICKNAME, nickname);
        ytv_sender_and_text.setText(text);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(avatar),yiv_hongbao_sender_avatar,R.mipmap.default_place_holder_circle);
    }

    public void setGlobalHongbaoIndicate(String nickname, int count) {
        if (nickname == null) {
            return;
        }
        setVisibility(VISIBLE);
        rl_normal_hongbao.setVisibility(GONE);
        rl_global_hongbao.setVisibility(VISIBLE);
        // Replacing #nickname before #count means a nickname that contains "#count" would also get
        // the count substituted.
        String text = GLOBAL_HONGBAO_TEXT1.replace(NICKNAME, nickname).replace(COUNT, String.valueOf(count));
        ytv_global_hongbao_text.setText(getHTMLSpanned(text));
        // The second line has no placeholders, so it is the same on every call.
        tv_global_hongbao_text_hint.setText(getHTMLSpanned(GLOBAL_HONGBAO_TEXT2));
    }


    private Spanned getHTMLSpanned(String source) {
        // API 24 and above take the two-argument fromHtml with legacy mode; older versions fall
        // back to the one-argument form.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(
                source, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(source);
    }

}
