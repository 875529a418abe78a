/*
 * Keeps the compound drawables in step with the text. updateIcons runs at init and after every
 * edit, always putting the search icon at the start and the clear icon at the end only while text
 * is present. onTouchEvent treats a release inside the right padding strip as a tap on the clear
 * icon.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.ixnetor.community.R;

/**
 * A search box: a search icon on the left and, while it holds text, a clear icon on the right that
 * empties it when tapped.
 */
public class SearchEditText extends EditText {

    private Drawable searchIcon;
    private Drawable clearIcon;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        searchIcon = getResources().getDrawable(R.mipmap.search_bar_icon_normal);
        clearIcon = getResources().getDrawable(R.mipmap.icon_clear_edit_text);
        setCompoundDrawablePadding((int) (6 * getResources().getDisplayMetrics().density));
        updateIcons();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcons();
            }
        });
    }

    private void updateIcons() {
        // Intrinsic bounds size each icon from its own drawable, so no setBounds call is needed.
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, length() > 0 ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the clear icon's width, so the hot zone is the icon strip
        // at the right edge. The length check makes sure the icon is actually showing.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && clearIcon != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Clearing the text fires the watcher, which removes the clear icon again.
            setText("");
            // The release is consumed so the base class does not also move the cursor or open the
            // keyboard for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
