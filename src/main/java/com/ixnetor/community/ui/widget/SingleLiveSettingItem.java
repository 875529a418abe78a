/*
 * Builds a settings row with a left label and, on the right, either a text with an arrow or a
 * switch image, set up from XML attributes. The constructor order matters: the views are inflated
 * first, and the attributes then configure them and set isSwitch. Only then does initEvent read
 * isSwitch to decide whether to attach the click handler. Clicks on the switch are passed to a
 * SwitchOperator together with the row's id.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class SingleLiveSettingItem extends RelativeLayout {

    private YzTextView mLeftText;
    private YzTextView mRightText;
    private YzImageView mRightArrow;
    private YzImageView mRightSwitch;
    private View mBottomLine;

    /**
     * Set only from the switch attribute; when true the arrow and right text are hidden and the
     * switch is shown.
     */
    private boolean isSwitch = false;

    private SwitchOperator switchOperator;

    public SingleLiveSettingItem(Context context) {
        this(context, null);
    }

    public SingleLiveSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
        initEvent();
    }

    /**
     * Only attributes actually present are visited, so absent ones keep the layout's defaults. The
     * cases use raw styleable indices: 0 is the bottom line, 1 to 3 the left text color, text and
     * size, 4 the arrow image, 5 to 7 the right text color, text and size, and 8 switch mode.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleLiveSettingItem);
        int count=a.getIndexCount();
        for (int i=0;i<count;i++){
            int index=a.getIndex(i);
            switch (index){
                case 1:
                    int textColor= a.getColor(index,0);
                    mLeftText.setTextColor(textColor);
                    break;
                case 2:
                    String leftText=a.getString(index);
                    if (StringUtils.isNotEmpty(leftText)){
                        mLeftText.setText(leftText);
                    }
                    break;
                case 3:
                    float leftSize=a.getDimension(index,0);
                    // A zero size, like an empty string or resource id 0 in the other cases, is
                    // ignored and leaves the layout value in place.
                    if (0 != leftSize){
                        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
                    }
                    break;
                case 4:
                    int resId=a.getResourceId(index,0);
                    if (resId != 0){
                        mRightArrow.setImageResource(resId);
                    }
                    break;
                case 5:
                    int rightTextColor=a.getColor(index,0);
                    mRightText.setTextColor(rightTextColor);
                    break;
                case 6:
                    String rightText=a.getString(index);
                    if (StringUtils.isNotEmpty(rightText)){
                        mRightText.setText(rightText);
                    }
                    break;
                case 7:
                    float rightSize=a.getDimension(index,0);
                    if (0 != rightSize){
                        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
                    }
                    break;
                case 8:
                    isSwitch=a.getBoolean(index,false);
                    if (isSwitch){
                        mRightArrow.setVisibility(GONE);
                        mRightText.setVisibility(GONE);
                        mRightSwitch.setVisibility(VISIBLE);
                    }else{
                        mRightArrow.setVisibility(VISIBLE);
                        mRightText.setVisibility(VISIBLE);
                        mRightSwitch.setVisibility(GONE);
                    }
                    break;
                case 0:
                    boolean isShow=a.getBoolean(index,true);
                    if (isShow){
                        mBottomLine.setVisibility(VISIBLE);
                    }else{
                        mBottomLine.setVisibility(GONE);
                    }
            }
        }
        a.recycle();
    }

    public void setSwitchOperator(SwitchOperator switchOperator) {
        this.switchOperator = switchOperator;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_live_setting_layout, this, true);
        mLeftText = (YzTextView) view.findViewById(R.id.left_text);
        mRightText = (YzTextView) view.findViewById(R.id.right_text);
        mRightArrow = (YzImageView) view.findViewById(R.id.icon_arrow);
        mRightSwitch = (YzImageView) view.findViewById(R.id.right_switch);
        mBottomLine = view.findViewById(R.id.bottom_line);
    }

    /**
     * Empty or null text is ignored, so this method cannot clear the right text.
     */
    public void setRightContent(String text) {
        if (StringUtils.isNotEmpty(text)) {
            mRightText.setText(text);
        }
    }

    public void setRightContentColor(int color) {
        if (mRightText != null) {
            mRightText.setTextColor(color);
        }
    }

    /**
     * Hiding uses INVISIBLE, which keeps the arrow's space, unlike switch mode, which removes it
     * with GONE.
     */
    public void setRightArrow(boolean isshow) {
        if (isshow) {
            mRightArrow.setVisibility(VISIBLE);
        } else {
            mRightArrow.setVisibility(INVISIBLE);
        }
    }

    /**
     * Runs once at construction, so a row that was not in switch mode then never gets a click
     * handler.
     */
    private void initEvent() {
        if (isSwitch) {
            mRightSwitch.setOnClickListener(v -> {
                if (mRightSwitch == null) {
                    return;
                }
                if (switchOperator == null) {
                    return;
                }
                // The operator receives the opposite of the current selected state as the
                // requested new state. The click itself leaves selection unchanged, so any change
                // of selection is up to the operator. Clicks are dropped while no operator is set.
                if (mRightSwitch.isSelected()) {
                    switchOperator.switchChange(mRightSwitch, false, getId());
                } else {
                    switchOperator.switchChange(mRightSwitch, true, getId());
                }
            });
        }
    }

    public interface SwitchOperator {
        void switchChange(View view, boolean isOpen, int viewId);
    }
}
