/*
 * Chat-text span description that also carries its message text in msg. getColorfulString turns
 * them into a SpannableString by handing the view, both listeners, the click switch, the family
 * type, a span description and msg to SpanTextUtils.getSpanString.
 */
package com.ixnetor.community.entity.net;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.ClickAdapter;
import com.ixnetor.community.helper.SpanTextUtils;

public class SimpleSpanText extends YzSpanText {

  public String msg;

  /**
   * The span data comes from the spanText argument, not from this object; only msg is taken from
   * this instance.
   */
  public SpannableString getColorfulString(TextView textView, ClickAdapter mlistener, View.OnClickListener ovicTlistener, boolean isClickEnable,
      int familytype, YzSpanText spanText) {
    SpannableString spannableString = SpanTextUtils
        .getSpanString(textView, mlistener, ovicTlistener, isClickEnable, familytype,
            spanText, msg);
    return spannableString;
  }

}
