/*
 * Provides a settings-style row with a left title, a coloured right title, an optional right icon
 * and optional top and bottom divider lines. It reads its look from XML attributes. Code can later
 * replace the titles, and setRightTitleText can grey out a trailing part of the right text. Taps
 * on the whole view go to a single OnItemClickListener, which receives this view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.YzTextViewHelper;

public class FamilyZoneItemView extends FrameLayout implements View.OnClickListener {
    private YzTextView yztvLeftTitle;
    private YzTextView yztvRightTitle;
    private YzImageView yzivRightArrow;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays white only when no attributes are given; with attributes, initView replaces it with
     * the attribute colour or #ff6600.
     */
    private int rightTextColor = Color.WHITE;

    public FamilyZoneItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FamilyZoneItemView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_family_zone_item, this);
        yztvLeftTitle = (YzTextView) findViewById(R.id.yztv_left_title);
        yztvRightTitle = (YzTextView) findViewById(R.id.yztv_right_title);
        yzivRightArrow = (YzImageView) findViewById(R.id.yziv_right_arrow);
        View bottomLine = findViewById(R.id.view_bottom_line);
        View topLine = findViewById(R.id.view_top_line);
        // attrs is null when the one-argument constructor is used, so titles, colours, divider
        // lines and the icon keep whatever the layout defines.
        if (null != attrs) {
            TypedArray familyZoneItemView = context.obtainStyledAttributes(attrs, R.styleable.FamilyZoneItemView);
            // The styleable is read by raw indexes 0 to 6, and each index is the attribute's
            // position in R.styleable.FamilyZoneItemView, so reordering that declaration changes
            // which value lands where.
            boolean showTopLine = familyZoneItemView.getBoolean(1, false);
            boolean showBottomLine = familyZoneItemView.getBoolean(0, false);
            // -1 marks "no icon given" and hides the arrow; any real resource id shows it.
            int rightIconRes = familyZoneItemView.getResourceId(3, -1);
            int rightFont = familyZoneItemView.getInt(6, -1);
            rightTextColor = familyZoneItemView.getColor(5, Color.parseColor("#ff6600"));

            String leftText = familyZoneItemView.getString(2);
            String rightText = familyZoneItemView.getString(4);
            yztvLeftTitle.setText(leftText);
            yztvRightTitle.setText(rightText);
            yztvRightTitle.setFont(rightFont);
            yztvRightTitle.setTextColor(rightTextColor);
            bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
            topLine.setVisibility(showTopLine ? VISIBLE : GONE);
            if (-1 != rightIconRes) {
                yzivRightArrow.setVisibility(View.VISIBLE);
                yzivRightArrow.setImageResource(rightIconRes);
            } else {
                yzivRightArrow.setVisibility(View.GONE);
            }
            // The TypedArray is recycled only after every read, and it must not be touched
            // afterwards.
            familyZoneItemView.recycle();
        }

        // The whole row is the click target; onClick does nothing until a listener is set.
        setOnClickListener(this);

    }

    public void setLeftTitleText(String leftText) {
        yztvLeftTitle.setText(leftText);
    }

    /**
     * The plain text must be set first because the span step reads it back from the view.
     */
    public void setRightTitleText(String rightText, String spanStr) {
        yztvRightTitle.setText(rightText);
        setRightTitleTextSpannable(spanStr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FamilyZoneItemView itemView);
    }

    /**
     * For "12 votes" with spanStr "votes", index is 3, so characters 3 to the end turn grey and
     * the custom font covers the whole string. The text is trimmed before indexing, and the
     * spanned version replaces the view text with that trimmed string. If spanStr is not found, or
     * the text is empty, the plain text stays unchanged. spanStr must be non-null whenever the
     * text is non-empty, because String.indexOf(null) throws a NullPointerException.
     */
    private void setRightTitleTextSpannable(String spanStr){
        String targetText = yztvRightTitle.getText().toString().trim();
        if (StringUtils.isNotEmpty(targetText)) {
            int index = targetText.indexOf(spanStr);
            if (index != -1){
                SpannableString textSpan = new SpannableString(targetText);
                textSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#A4A4A4")), index, targetText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                //全局字体
                Typeface typeface0 = YzTextViewHelper.getInstance().getFontFace(getContext(), "fonts/pkScoreProgressText.ttf");
                // Loads the typeface from the assets path through YzTextViewHelper.
                YzTextViewTypefaceSpan typefaceSpan0 = new YzTextViewTypefaceSpan(typeface0);
                textSpan.setSpan(typefaceSpan0, 0, targetText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                yztvRightTitle.setText(textSpan);
            }

        }
    }
}
