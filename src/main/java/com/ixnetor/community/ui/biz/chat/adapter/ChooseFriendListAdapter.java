/*
 * Lists friends for a picker, grouped under letter headers, where each row is a map holding a
 * Friend under "friend" and its selection flag under "isSelect". A row's section is the
 * upper-cased first character of the friend's sort key, and a header is shown only on the first
 * row with that character, so the list must arrive sorted by sort key for each letter to get a
 * single header. The selection toggle is shown only when maxCount exceeds 1; updateListView swaps
 * the list and redraws.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.util.UiTool;

import java.util.List;
import java.util.Map;

public class ChooseFriendListAdapter extends BaseAdapter implements SectionIndexer {

    private List<Map<String, Object>> mList = null;// 好友及选中状态
    private Context mContext;
    /**
     * Read only to decide whether to show the selection toggle; values of 1 or less leave the
     * toggle as the layout defines it.
     */
    private int maxCount;

    public ChooseFriendListAdapter(Context mContext, List<Map<String, Object>> list, int maxCount) {
        this.mContext = mContext;
        this.mList = list;
        this.maxCount = maxCount;
    }

    public void updateListView(List<Map<String, Object>> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Map<String, Object> data = mList.get(position);
        final Friend contact = (Friend) data.get("friend");
        // The flag is unboxed, so a row without an "isSelect" entry throws here.
        final boolean isSelect = (boolean) data.get("isSelect");

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_choose_zhaiyou, null);
            viewHolder = new ViewHolder();
            viewHolder.rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            viewHolder.group_title = (TextView) view.findViewById(R.id.group_title);
            viewHolder.friend_name = (TextView) view.findViewById(R.id.tv_user_name);
            viewHolder.friend_face = (YzImageView) view.findViewById(R.id.iv_user_icon);
            viewHolder.friend_to_select = (ImageView) view.findViewById(R.id.iv_toggle_friend);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (maxCount > 1) {
            viewHolder.friend_to_select.setVisibility(View.VISIBLE);
            viewHolder.friend_to_select.setSelected(isSelect);
        }
        //根据position获取首字母分组
        int section = getSectionForPosition(position);

        //该分组的第一个位置显示分组标题
        if (position == getPositionForSection(section)) {
            viewHolder.rl_title.setVisibility(View.VISIBLE);
            viewHolder.group_title.setText(contact.getSortKey());
        } else {
            viewHolder.rl_title.setVisibility(View.GONE);
        }
        viewHolder.friend_name.setText(contact.nickname);
        if (contact.face != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(contact.face), viewHolder.friend_face);
        }

        return view;

    }

    public static class ViewHolder {
        public RelativeLayout rl_title;
        public TextView group_title;
        public YzImageView friend_face;
        public TextView friend_name;
        public ImageView friend_to_select;
    }

    /**
     * Returns a character code as the section, e.g. sort key "ben" gives 'B' (66); the key must be
     * non-empty or charAt throws.
     */
    public int getSectionForPosition(int position) {
        return ((Friend) mList.get(position).get("friend")).getSortKey().toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Linear scan for the first row whose upper-cased key starts with the section character, or
     * -1; getView calls it for every row. Example: keys "amy", "Bob", "ben" give row 2 section 66,
     * first matched at row 1, so row 2 hides its header.
     */
    public int getPositionForSection(int seciton) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((Friend) mList.get(i).get("friend")).getSortKey().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == seciton) {
                return i;
            }
        }
        return -1;
    }

}
