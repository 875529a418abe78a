/*
 * Code input row made of mEtNumber one-character EditText boxes, built once in the constructor
 * from XML attributes. Typing triggers afterTextChanged, which calls focus to move focus to the
 * first empty box; once every box is filled, getResult joins the boxes and reports the code
 * through OnCodeFinishListener. A delete key reaches backFocus through onKey and clears the last
 * filled box. Focus changes also call focus, so a box that gains focus hands it to the first empty
 * box, or to the last box when all are filled. OnTextChangeListener hears only about the last box,
 * when it is filled or cleared.
 */
package com.ixnetor.community.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

import java.util.Timer;
import java.util.TimerTask;

public class PasswordEdittextView extends LinearLayout implements TextWatcher,
        View.OnKeyListener, View.OnFocusChangeListener {

    private int mEtNumber;
    private int mEtWidth;
    private int mEtTextColor;
    private int mEtTextSize;
    private int mEtTextBg;
    private int mCursorDrawable;
    /**
     * Time at which backFocus last cleared a box, used to ignore a second delete within 100 ms.
     */
    private long endTime = 0;
    private Context mContext;
    private VCInputType mEtInputType;

    private OnTextChangeListener mOnTextChanggeListener;
    private OnCodeFinishListener onCodeFinishListener;
    /**
     * Whether the first box takes focus and opens the keyboard on creation.
     */
    private boolean isSpontShowKeyboard;

    public interface OnTextChangeListener {
        void onTextChange(CharSequence s);
    }

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    /**
     * The boxes already exist once the constructor returns, so this setter and the others below
     * change only the stored values, not the boxes already added.
     */
    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
    }

    public VCInputType getmEtInputType() {
        return mEtInputType;
    }

    public void setmEtInputType(VCInputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    public int getmEtWidth() {
        return mEtWidth;
    }

    public void setmEtWidth(int mEtWidth) {
        this.mEtWidth = mEtWidth;
    }

    public int getmEtTextColor() {
        return mEtTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return mEtTextSize;
    }

    public void setmEtTextSize(int mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return mEtTextBg;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    public int getmCursorDrawable() {
        return mCursorDrawable;
    }

    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }

    public PasswordEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.passwordEditTextView);
        // Fallbacks are 4 boxes, NUMBER input, a 120 px side, opaque black text, 16 sp, the
        // et_login_code background, and the keyboard shown on start. The input-type value is used
        // as an index into VCInputType, so it must lie in 0 to 3.
        mEtNumber = array.getInteger(5, 4);
        int ordinal = array.getInt(4, VCInputType.NUMBER.ordinal());
        mEtInputType = VCInputType.values()[ordinal];
        mEtWidth = array.getDimensionPixelSize(8, 120);
        mEtTextColor = array.getColor(6, 0xff000000);
        mEtTextSize = array.getInteger(7, 16);
        mEtTextBg = array.getResourceId(2, R.drawable.et_login_code);
        isSpontShowKeyboard = array.getBoolean(1, true);
        LogUtils.i("isSpontShowKeyboard--->"+isSpontShowKeyboard);
        array.recycle();
        initView();
    }

    public enum VCInputType{
        NUMBER,NUMBERPASSWORD,TEXT,TEXTPASSWORD
    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        for (int i = 0; i < mEtNumber; i++) {
            final NullMenuEditText editText=new NullMenuEditText(mContext, null);

            initEditText(editText, i);
            //添加到容器里
            addView(editText);
            if (i == 0&&isSpontShowKeyboard) {
                editText.setFocusable(true);
                editText.requestFocus();
                editText.setFocusableInTouchMode(true);
                // After 200 ms, on the Timer's own thread, asks the input method service to show
                // the keyboard for the first box and puts the caret after its text.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) YzApplication.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        editText.setSelection(editText.getText().length());
                    }

                }, 200);
            }
        }
    }

    public void clearEdittext() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Setting "" passes empty text to afterTextChanged, which moves no focus; focusing the
            // first box then keeps focus there because it is empty.
            if (view instanceof EditText) {
                ((EditText) view).setText("");
                if(i==0){
                    view.requestFocus();
                }
            }
        }
    }

    public void setEditText(String text){
        if (StringUtils.isEmpty(text)){
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                // Box i gets character i, extra characters are dropped, and boxes past the text
                // keep their content. Each setText runs afterTextChanged, e.g. "12" into four
                // empty boxes leaves focus on the third box, and filling the last box reports the
                // code.
                if (i<text.length()){
                    ((EditText) view).setText(String.valueOf(text.charAt(i)));
                }
            }
        }
    }

    public EditText getFocusEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                // Returns null when no box has focus.
                if (view.hasFocus()) {
                    return (EditText) view;
                }
            }
        }
        return null;
    }

    public EditText getFirstEditText() {
        int childCount = getChildCount();
        EditText editText;
        for (int i = 0; i < childCount; i++) {
            // Every child is cast to EditText, so the container must hold only the boxes; when all
            // boxes are filled the last one is returned.
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1) {
                return editText;
            }
        }
        return (EditText) getChildAt(mEtNumber - 1);
    }

    private void initEditText(EditText editText, int i) {
        // Each box is a square of mEtWidth pixels with a 14 px margin on every side.
        LinearLayout.LayoutParams mparm =new LinearLayout.LayoutParams(mEtWidth, mEtWidth);
        mparm.bottomMargin=14;
        mparm.topMargin=14;
        mparm.leftMargin=14;
        mparm.rightMargin=14;
        mparm.gravity= Gravity.CENTER;
        editText.setLayoutParams(mparm);
        editText.setGravity(Gravity.CENTER);
        // Ids are the box indexes, 0 to mEtNumber-1.
        editText.setId(i);
        editText.setMaxEms(1);
        editText.setTextColor(mEtTextColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mEtTextSize);
        editText.setMaxLines(1);
        // LengthFilter(1) limits each box to one character, which lets focus treat any non-empty
        // box as done.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        // NUMBERPASSWORD masks digits through a transformation method, while TEXTPASSWORD uses the
        // password input variation.
        switch (mEtInputType) {
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case NUMBERPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case TEXTPASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        editText.setPadding(0, 0, 0, 0);
        editText.setOnKeyListener(this);

        editText.setBackgroundResource(mEtTextBg);
        editText.addTextChangedListener(this);

        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);
        editText.setCursorVisible(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A box emptied by backFocus or clearEdittext must not move focus, hence the length check.
        if (s.length() != 0) {
            focus();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets the EditText still handle the key after backFocus has run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            backFocus();
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Applies only to each box; super is not called, so the container's own enabled state
        // stays as it was.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            view.setEnabled(enabled);
        }
    }

    private synchronized void focus() {
        EditText editText;
        int childCount = getChildCount();
        // With four boxes "1","2","","", box 2 is empty, so it gets focus and the method returns.
        // With "1","2","3","4" no box is empty, so the last pass sends "4" to the text listener,
        // the last box takes focus and getResult reports "1234". Because onFocusChange also calls
        // this method, a box that gains focus while all are full reports the code again.
        for (int i = 0; i < childCount; i++) {
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() < 1) {
                editText.requestFocus();
                return;
            }
            if (i == childCount - 1 && mOnTextChanggeListener != null) {
                mOnTextChanggeListener.onTextChange(editText.getText().toString().trim());
            }
        }
        EditText editView = (EditText) getChildAt(mEtNumber - 1);
        if (editView.getText().length() > 0) {
            editView.requestFocus();
            getResult();
        }
    }

    private synchronized void backFocus() {
        EditText editText;
        // onKey receives both the down and the up event of one press, and the 100 ms window keeps
        // them from clearing two boxes.
        long currentTimeMillis = System.currentTimeMillis();
        // Scans from the end, so "1","2","3","" loses the "3": box 2 is cleared and focused.
        // Clearing the last box sends "" to the text listener.
        for (int i = mEtNumber - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() >= 1) {
                if (currentTimeMillis - endTime > 100) {
                    editText.setText("");
                    editText.requestFocus();
                    endTime = currentTimeMillis;
                    if (i == mEtNumber - 1) {
                        if (mOnTextChanggeListener != null) {
                            mOnTextChanggeListener.onTextChange(editText.getText().toString().trim());
                        }
                    }
                    return;
                }
            }
        }
    }

    private void getResult() {
        EditText editText;
        StringBuffer s = new StringBuffer();
        // Concatenates the boxes in index order, reading mEtNumber children.
        for (int i = 0; i < mEtNumber; i++) {
            editText = (EditText) getChildAt(i);
            s.append(editText.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gained on any box is redirected, so tapping box 3 while box 1 is empty moves focus
        // to box 1.
        if (hasFocus) {
            focus();
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mOnTextChanggeListener = listener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String code);
    }
}
