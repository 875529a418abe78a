/*
 * TextView that shows matched characters (digits, or the characters of a configured filter) in a
 * typeface loaded from assets, when its font mode is FONT_GEORGIAMINI or FONT_PK_SCORE. The
 * overridden setText and setFont pass such text to setFontFaceStyle, which wraps each match in a
 * YzTextViewTypefaceSpan and calls super.setText. FONT_DEFAULT sets Typeface.DEFAULT. The typeface
 * is held in a static field shared by all instances. With the asButton attribute the view dims
 * while pressed, and on API 17+ text direction is forced to LTR.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Px;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.NumberIndex;
import com.ixnetor.community.helper.YzTextViewHelper;

import java.util.List;

public class YzTextView  extends TextView{
    /**
     * 默认字体
     */
    public static final int FONT_DEFAULT = -1;

    /**
     * 写死默认字体
     */
    public static final int FONT_GEORGIAMINI = 1;

    /**
     * 相关pk进度数字
     */
    public static final int FONT_PK_SCORE = 2;

    /**
     * Static, so only the first instance constructed reads the asset file and later ones reuse the
     * Typeface.
     */
    private static Typeface                     newfontFace;/*需要给特定字符设置的字体*/
    public static final    String                newfontFacePath = "fonts/pkScoreProgressText.ttf";

    /**
     * One of the FONT_* constants; setFont changes it and also restyles the current text.
     */
    public int font = FONT_DEFAULT;
    private boolean asButton;
    /**
     * 过滤过滤出特定字符串
     */
    private String       filterTargetStr = "";
    /**
     * 过滤出字符串正则表达式
     *
     */
    private String       filterRegEx      = "\\d*";

    public YzTextView(Context context) {
        super(context);
        init(null);
    }

    public YzTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YzTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // setTextDirection exists only from API 17 (JELLY_BEAN_MR1), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextDirection(TEXT_DIRECTION_LTR);
        }

        // Instances created in code pass null attrs and keep the field defaults.
        if(attrs!=null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.YzTextView);
            font = typedArray.getInt(4, FONT_DEFAULT);
            filterTargetStr = typedArray.getString(1);
            asButton = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }

        // The typeface must be loaded before setFont below, which may build spans with it.
        if(newfontFace ==null){
            newfontFace = Typeface.createFromAsset(getContext().getAssets(), newfontFacePath);
        }

        // The TextView constructor may already have set XML text through setText before font was
        // read from attributes, so setFont restyles that text here.
        setFont(font);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // Spans are added to the caller's SpannableString object, so its existing spans are kept
        // alongside the typeface spans.
        if(text instanceof SpannableString){
            if((font==FONT_GEORGIAMINI||font==FONT_PK_SCORE) && YzTextViewHelper.getInstance().isHasNum(text.toString())){
                setFontFaceStyle(newfontFace,text.toString(),(SpannableString)text);
                return;
            }
        }

        // Plain text containing digits is copied into a new SpannableString in setFontFaceStyle.
        if (font == FONT_GEORGIAMINI || font==FONT_PK_SCORE) {

            if(text != null && StringUtils.isNotEmpty(text.toString())) {
                if (YzTextViewHelper.getInstance().isHasNum(text.toString())) {

                    setFontFaceStyle(newfontFace, text.toString(),null);

                    return;
                }
            }

        }

        // Default mode, empty text and text without digits reach the framework unchanged.
        super.setText(text, type);
    }


    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        super.layout(l, t, r, b);

    }

    /**
     * 设置字体样式
     *
     * @param font 需要设置的字体样式
     */
    public void setFont(int font) {
        this.font = font;
        switch (font) {
            case FONT_DEFAULT:
                setTypeface(Typeface.DEFAULT);
                break;
            case FONT_GEORGIAMINI:
            case FONT_PK_SCORE:
                // Uses the text already shown, so switching to a number font restyles existing
                // content without a new setText.
                String showText = getText().toString();

                if (StringUtils.isNotEmpty(showText)) {
                    if (YzTextViewHelper.getInstance().isHasNum(showText)) {

                        setFontFaceStyle(newfontFace, showText,null);
                        return;

                    }
                }
                // With no digits, switching to a number mode leaves the current typeface as it is.
                break;

        }
    }

    /**
     * 设置字符串不同的样式
     *  @param typeface
     * @param showText
     * @param spannableString
     */
    private void setFontFaceStyle(Typeface typeface, String showText, SpannableString spannableString) {

        if(StringUtils.isEmpty(showText)||typeface==null)return;
        if(!YzTextViewHelper.getInstance().isHasNum(showText))return;

        // The empty string goes through the override, which passes empty text straight to super.
        setText("");

        if (StringUtils.isNotEmpty(filterTargetStr)) {
            // For example, a filter string "%+" gives the regex "[%+]"; the field keeps that value
            // for later calls.
            filterRegEx = "[" + filterTargetStr + "]";
        }
        List<NumberIndex> numberIndexs = YzTextViewHelper.getInstance().getNumberIndexs(showText, filterRegEx);

        if(spannableString==null)spannableString = new SpannableString(showText);

        for (NumberIndex numberIndex : numberIndexs) {
            // EXCLUSIVE_EXCLUSIVE means text inserted at either edge of a match does not take its
            // typeface.
            spannableString.setSpan(new YzTextViewTypefaceSpan(typeface), numberIndex.getStartIndex(), numberIndex.getLastIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Calling super avoids re-entering this class's setText override.
        super.setText(spannableString, BufferType.NORMAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (asButton) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Pressing multiplies the current alpha by 0.8, so 1 becomes 0.8. Release or
                    // cancel sets alpha to 1, not to the value held before the press.
                    setAlpha(getAlpha() * 0.8f);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:

                case MotionEvent.ACTION_UP: {
                    setAlpha(1f);
                    break;
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }
}
