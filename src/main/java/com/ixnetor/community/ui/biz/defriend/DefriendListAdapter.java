/*
 * ListView adapter that draws each blocked Friend as a row with display name, a 52dp avatar, a
 * level icon and a divider line. The caller passes the list with setData before attaching the
 * adapter; the list is stored by reference, and setData does not notify the view. getView inflates
 * a row only when no recycled view is offered and otherwise reuses the ViewHolder kept in the
 * view's tag.
 */
package com.ixnetor.community.ui.biz.defriend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class DefriendListAdapter extends BaseAdapter {

    private List<Friend> friendList;
    private Context context;

    public DefriendListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Friend> data) {
        this.friendList = data;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView only runs when friendList is
        // non-null.
        return null == friendList||friendList.size()==0 ? 0 : friendList.size();
    }

    @Override
    public Object getItem(int position) {
        // The null check covers only a missing list; a position outside the list is passed
        // straight to List.get.
        return null == friendList ? null : friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, so the id argument in an item-click callback carries nothing and callers
        // must work from the position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolderTag;
        // Views are looked up once, when the row is inflated, and cached in the holder. A recycled
        // row reads its holder back from the tag instead.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_defriend_list, null);
            viewHolderTag = new ViewHolder();
            viewHolderTag.tvNickName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderTag.yivHead = (YzImageView) convertView.findViewById(R.id.yiv_head_view);
            viewHolderTag.vLine=convertView.findViewById(R.id.v_short_line);
            viewHolderTag.rich_bg_with_icon = (YzImageView) convertView.findViewById(R.id.yziv_level_icon);
            CircleTextView circleTextView = (CircleTextView) convertView
                    .findViewById(R.id.circle_tv_user_grade);

            convertView.setTag(viewHolderTag);
        } else {
            viewHolderTag = (ViewHolder) convertView.getTag();
        }
        Friend friend = (Friend) getItem(position);

        viewHolderTag.tvNickName.setText(friend.getDisplayName());

        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(friend.face), viewHolderTag.yivHead,
                DensityUtil.dip2px(context, 52),
                DensityUtil.dip2px(context, 52),
                R.mipmap.default_place_holder_circle);

        // Hides the divider on the last row only. Both branches set visibility because a recycled
        // row keeps whatever the previous row left, e.g. a view reused from the last row would
        // otherwise stay hidden.
        if (position==friendList.size()-1) {
            viewHolderTag.vLine.setVisibility(View.GONE);
        }else {
            viewHolderTag.vLine.setVisibility(View.VISIBLE);
        }


        // Runs on every bind, so a recycled row never shows the previous friend's level icon.
        LevelManagerUtils.getInstance().updateLevelUiIcon(friend.level,viewHolderTag.rich_bg_with_icon);
        return convertView;
    }

    class ViewHolder {
        TextView tvNickName;
        YzImageView yivHead;
        View vLine;
        YzImageView rich_bg_with_icon;
    }
}
