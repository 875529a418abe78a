/*
 * Holds who refused a PK invite and builds the refusal message for display. It picks the friend or
 * non-friend template and puts the nickname in place of the `#NICKNAME#` placeholder. The inserted
 * nickname is then colored orange.
 */
package com.ixnetor.community.entity.biz.ui;

import android.graphics.Color;
import android.text.SpannableString;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;

public class UiPkSomeoneRefuseBean extends BaseUiBean{
    public String name;
    public boolean isFriend;
    public boolean oncemore;
    public UiPkSomeoneRefuseBean(boolean isFriend, String name, boolean oncemore){
        super();
        this.isFriend = isFriend;
        this.name = name;
        this.oncemore = oncemore;
    }

    public SpannableString pkTips() {
        String tips;
        if (isFriend) {
            tips = ResourceUtils.getString(R.string.your_friends_refuse_pk);
        } else {
            tips = ResourceUtils.getString(R.string.hot_anchor_refuse_pk);
        }
        // `replace` swaps every placeholder, but only the first one is colored below.
        String replaced = tips.replace("#NICKNAME#", name);
        SpannableString spannable = new SpannableString(replaced);
        // position of the placeholder in the template marks where the nickname starts
        int start = tips.indexOf("#NICKNAME#");
        // The colored span runs from where the placeholder began for the nickname's own length,
        // which matches the text after replacement.
        int end = start + name.length();
        return SpannableUtils.setForegroundColor(spannable, start, end, Color.parseColor("#ff6600"));
    }
}
