/*
 * EditText (through CenterEditText) that limits text length as measured by
 * StringUtils.getStringLength. Each edit is checked in three steps: beforeTextChanged saves the
 * current text, onTextChanged reports the new length to an optional listener, and afterTextChanged
 * restores the saved text when the length passes the maximum. The maximum comes from a styled
 * attribute, and a value of 0 or less disables the check.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;

public class YzLengthLimitEditText extends CenterEditText {
    /*记录改变之前的文本*/
    private String mBeforeChangeText = "";

    /**
     * 最大可输入文本长度
     */
    private int mMax_text_length = 0;

    public YzLengthLimitEditText(Context context){
        this(context,null);
    }

    public YzLengthLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attribute is read before the watcher is added, so the limit is already set for the
        // first edit.
        initAttr(context,attrs);
        initView(context);
    }

    private void initView(Context context) {

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before each edit is recorded so an over-limit edit can be reverted to it.
                mBeforeChangeText = s.toString();


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(mTextChangedListener!=null){
                    int curlength = StringUtils.getStringLength(s.toString());

                    // Both numbers are halved before reporting. The current length rounds, so 5
                    // gives round(2.5) = 3; the maximum uses integer division, so 15 gives 7.
                    curlength = Math.round(1f*curlength/2f);
                    mTextChangedListener.contentChanged(curlength,mMax_text_length/2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                //mMax_text_length<=0表示未作限制,无需长度检测
                if (mMax_text_length <=0) {
                    return;
                }

                // The check compares the whole new text, not just the inserted part, so one paste
                // over the limit is rejected as a unit.
                if (StringUtils.getStringLength(s.toString()) > mMax_text_length) {

                    // The text is reverted to the pre-edit text and the cursor is moved to the
                    // end. This setText call re-enters this watcher.
                    String limitSubString = mBeforeChangeText;
                    //显示先前文本
                    setText(limitSubString);
                    //移动光标到最后
                    setSelection((limitSubString.length()));

                }

            }
        });
    }

    private TextChangedListener mTextChangedListener;

    public void setmTextChangedListener(TextChangedListener mTextChangedListener) {
        this.mTextChangedListener = mTextChangedListener;
    }

    public interface TextChangedListener {
        void contentChanged(int length, int max_length);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YzLengthLimitEditText);

        int indexCount = typedArray.getIndexCount();

        // The loop covers only attributes present in the XML; only index 0, the limit, is read,
        // and any other index is ignored.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);

            if(index==0){

                mMax_text_length = typedArray.getInt(index, 0);
            }
        }
        typedArray.recycle();

    }
}
