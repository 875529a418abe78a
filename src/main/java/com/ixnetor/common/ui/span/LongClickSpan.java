package com.ixnetor.common.ui.span;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that can also be long-clicked, when its text view uses
 * LinkMovementMethodWithoutColorSelection.
 */
public abstract class LongClickSpan extends ClickableSpan {

    public void longClick(View widget) {
    }
}
