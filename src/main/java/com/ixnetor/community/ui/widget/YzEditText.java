/*
 * Subclass of EditText that adds no behavior; both constructors pass straight to the framework's.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class YzEditText extends EditText {

    public YzEditText(Context context) {
        super(context);
    }

    public YzEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
