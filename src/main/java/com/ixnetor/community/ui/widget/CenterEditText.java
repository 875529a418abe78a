/*
 * Edit text that keeps its text or hint centred on the screen by adjusting its left padding,
 * optionally draws a clear icon, and can cut input that exceeds a length limit. Three styled
 * attributes, read by index, set the clear icon, the auto-centring and the limit. Centring and the
 * length check run only when auto-centring is on, and they hook into the first pre-draw pass and
 * the text watcher. A focus listener tracks focus, which gates both drawing the clear icon and
 * clearing on tap.
 */
package com.ixnetor.community.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class CenterEditText extends EditText {

    /**
     * Gap in raw pixels, not dp, between the clear icon and the right edge, used by both drawing
     * and hit-testing.
     */
    public static final int clearBtnPaddingRight = 10;
    private Bitmap clearBitmap;
    /**
     * Read from attribute index 0, default false; the icon is drawn and tappable only when this is
     * set.
     */
    private boolean display_clear_btn;
    /**
     * Updated by the focus listener set in init, or by the one that correlationView installs in
     * its place.
     */
    private boolean isFocus = false;
    /**
     * Read from attribute index 2; 0, the default, disables the length check in afterTextChanged.
     */
    private int mMax_text_length = 0;
    /**
     * Length of the text just before an edit, as StringUtils.getStringLength reports it, recorded
     * in beforeTextChanged.
     */
    private int mBeforeChangeLength = 0;

    public CenterEditText(Context context) {
        super(context);
        init(null);
    }

    public CenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CenterEditText);
        // Index 1, default true; when false, init returns before either listener is added, so
        // there is no centring and no length limit.
        boolean isAutoAdjust = mTypedArray.getBoolean(1, true);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocus = hasFocus;
            }
        });
        display_clear_btn = mTypedArray.getBoolean(0, false);
        mMax_text_length = mTypedArray.getInteger(2, 0);
        mTypedArray.recycle();

        if (!isAutoAdjust) {
            return;
        }

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes this run only once; returning false cancels that
                // frame so the view is drawn again with the new padding.
                getViewTreeObserver().removeOnPreDrawListener(this);
                setEditTextPadding();
                return false;
            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBeforeChangeLength = StringUtils.getStringLength(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Padding is recomputed on every edit because the text width, or the hint width
                // once the field is empty, changes with it.
                setEditTextPadding();
            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * 粘贴过长以及超过最大值时截取
                 */
                if (mMax_text_length > 0 && StringUtils.getStringLength(s.toString()) > mMax_text_length) {
                    // The text is cut with the length recorded before the edit rather than
                    // mMax_text_length; setText calls this watcher again, and the check then runs
                    // on the shortened text.
                    String text = StringUtils.getLimitSubString(s.toString(), mBeforeChangeLength);
                    setText(text);
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // kept text.
                    setSelection(text.length());
                }
            }
        });
    }

    /**
     * 设置内边距
     */
    private void setEditTextPadding() {
        Rect bounds = new Rect();
        String text = getText().toString();
        String hint = getHint() == null ? "" : getHint().toString();
        if (text.length() == 0) {
            // The hint is measured while the field is empty so it is centred the same way the text
            // is.
            getPaint().getTextBounds(hint, 0, hint.length(), bounds);
        } else {
            getPaint().getTextBounds(text, 0, text.length(), bounds);
        }
        int width = bounds.width();
        int contentWidth = ScreenUtils.getScreenWidth(getContext());
        int paddingLeft = contentWidth / 2 - width / 2;
        int[] loc = new int[2];
        getLocationInWindow(loc);
        int offset = loc[0];
        // The screen centre is turned into this view's own coordinates; with a 1080px screen, a
        // 200px text and the view at x = 40, the padding is 540 - 100 - 40 = 400.
        paddingLeft = paddingLeft - offset;
        // When the text is too wide for a positive result, the previous left padding stays in
        // place.
        if (paddingLeft > 0) {
            setPadding(paddingLeft, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    private Bitmap getClearBitmap(){
        // The bitmap is decoded on first use and reused afterwards for drawing and hit-testing.
        if(clearBitmap==null){
            clearBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_clear_edit_text);
        }
        return clearBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon appears only while focused and when the trimmed text is non-empty, placed 10px
        // from the right and centred vertically.
        if(display_clear_btn && isFocus){
            String text = getText().toString().trim();
            if(StringUtils.isNotEmpty(text)){
                canvas.drawBitmap(getClearBitmap(), getWidth()-getClearBitmap().getWidth()-clearBtnPaddingRight, getHeight()/2-getClearBitmap().getHeight()/2, null);
            }
        }

    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on the icon area clears the text only while the field is focused. The event
        // always continues to super.
        if (pointOnBitmap(event.getX(), event.getY())) {
            if (display_clear_btn && isFocus && isEnabled() && isFocusable()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the focus listener set in init, still updating isFocus, and mirrors focus onto the
     * view with this id as its selected state; it requires the context to be an Activity.
     */
    public void correlationView(final int id){

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocus = hasFocus;
                ((Activity)getContext()).findViewById(id).setSelected(hasFocus);
            }
        });
    }

    /**
     * Title:判断点击事件是否发生在清除按钮上
     *
     * @param x
     * @param y
     * @return
     */
    private boolean pointOnBitmap(float x, float y){
        // All bounds are strict, so a tap on the icon's exact edge pixels does not count as a hit.
        return x < (getWidth() - clearBtnPaddingRight)  &&
                x >(getWidth() - clearBtnPaddingRight - getClearBitmap().getWidth()) &&
                y > (getHeight() / 2 - getClearBitmap().getHeight()/2) &&
                y < (getHeight() / 2 + getClearBitmap().getHeight()/2);
    }

    public int getMax_text_length() {
        return mMax_text_length;
    }

    public int getBeforeChangeLength() {
        return mBeforeChangeLength;
    }
}
