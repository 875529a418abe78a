/*
 * Binds link text with inline expressions to a LinkTextView and wires its link-click listener.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LinkTextView;
import com.ixnetor.community.util.ExpressionUtils;

public class LinkTextViewBindingAdapter {
    @BindingAdapter(value = {"linkAndExpression", "expressionWidth"}, requireAll = false)
    public static void setLinkTextAndExpression(LinkTextView tv, String text, int widthAndHeight) {
        if (text != null) {
            tv.setLinkText(text);
            // The text is set twice, first plain and then with expression stubs replaced. An unset
            // expressionWidth arrives as 0 and falls back to the expression_width_txt_msg
            // dimension, while a value such as 48 is passed as 48.
            tv.setLinkText(ExpressionUtils.replaceExpressionStub(text, ExpressionUtils.findExpression(text), widthAndHeight == 0 ? ResourceUtils.getDimensionPixelSize(R.dimen.expression_width_txt_msg) : widthAndHeight));
        }
    }

    @BindingAdapter("onLinkClick")
    public static void setOnLinkClickListener(LinkTextView tv, LinkTextView.OnLinkClickListener onLinkClickListener) {
        tv.setOnLinkClickListener(onLinkClickListener);
    }
}
