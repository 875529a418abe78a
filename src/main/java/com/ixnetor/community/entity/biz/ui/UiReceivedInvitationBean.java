/*
 * Holds an incoming PK invitation, the inviter's profile, an "always refuse" toggle and a refuse
 * countdown, and exposes display values to data binding. `setRefuseTimesSeconds` raises a
 * property-change notification so bound views re-read the refuse-button text. `pkTips` builds the
 * invite sentence with the inviter's nickname colored orange, using the friend or non-friend
 * template.
 */
package com.ixnetor.community.entity.biz.ui;

import android.databinding.Bindable;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseUiBean;

public class UiReceivedInvitationBean extends BaseUiBean {

    public String avatarUrl;
    public String name;
    public String channelId;
    public int richLevel;
    public boolean alwaysRefuse;
    public int refuseTimesSeconds;
    public boolean isFriend;
    public String uid;
    public boolean oneMore;


    /**
     * Changes only the field; no property-change notification is raised here.
     */
    public void setAlwaysRefuse(boolean alwaysRefuse) {
        this.alwaysRefuse = alwaysRefuse;
    }

    public int getRefuseTimesSeconds() {
        return refuseTimesSeconds;
    }

    public UiReceivedInvitationBean(String avatarUrl, String name, int richLevel, String uid, boolean alwaysRefuse, int refuseTimesSeconds, boolean isFriend, String channelId , boolean oneMore) {
        super();
        this.avatarUrl = avatarUrl;
        this.oneMore = oneMore;
        this.channelId = channelId;
        this.name = name;
        this.uid = uid;
        this.richLevel = richLevel;
        this.alwaysRefuse = alwaysRefuse;
        this.refuseTimesSeconds = refuseTimesSeconds;
        this.isFriend = isFriend;
    }

    @Bindable
    public String getRefuseBtnStr() {
        return ResourceUtils.getString(R.string.refuse_time).replace("#NUMBER#", refuseTimesSeconds + "s");
    }

    public void setRefuseTimesSeconds(int refuseTimesSeconds) {
        this.refuseTimesSeconds = refuseTimesSeconds;
        // Notifies binding observers of the property with this generated ID so bound views can
        // read the getter again.
        notifyPropertyChanged(53);
    }

    public int getToggleResource() {
        // The toggle icon follows `alwaysRefuse` directly.
        if (alwaysRefuse) {
            return R.mipmap.icon_always_refuse_selected;
        }
        return R.mipmap.icon_always_refuse_non_selected;
    }

    public Spannable pkTips() {
        String tips;
        if (isFriend) {
            tips = ResourceUtils.getString(R.string.your_friends_invite_pk);
        } else {
            tips = ResourceUtils.getString(R.string.no_friends_invite_pk);
        }
        // Every placeholder is replaced, but the color span below covers only the first one.
        String replaced = tips.replace("#NICKNAME#", name);
        SpannableString spannable = new SpannableString(replaced);
        // position of the placeholder in the template marks where the nickname starts
        int start = tips.indexOf("#NICKNAME#");
        // The span starts where the placeholder sat in the template and runs for the nickname's
        // length, which lines up with the replaced text.
        int end = start + name.length();
        return SpannableUtils.setForegroundColor(spannable, start, end, Color.parseColor("#ff6600"));
    }

    @Override
    public String toString() {
        return "UiReceivedInvitationBean{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", channelId='" + channelId + '\'' +
                ", richLevel=" + richLevel +
                ", alwaysRefuse=" + alwaysRefuse +
                ", refuseTimesSeconds=" + refuseTimesSeconds +
                ", isFriend=" + isFriend +
                ", uid='" + uid + '\'' +
                ", oneMore=" + oneMore +
                '}';
    }
}
