/*
 * Shows YbHongbaoNoticeMessage entries in YbHongbaoNoticeItemView rows. onCreateView builds a
 * full-width row that wraps its content. onBindViewHolder fills in the time, the diamond text and
 * the room text, and attaches the shared tips listener. updateItem swaps a single stored entry in
 * place.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.ui.widget.yazhaimsg.YbHongbaoNoticeItemView;

public class YbHongbaoNoticeAdapter extends BaseRecyclerAdapter<YbHongbaoNoticeMessage> {
    /**
     * One listener is shared by every row. It is applied only when a row's data is complete, so it
     * must be set before those rows are bound.
     */
    private View.OnClickListener listener;

    public YbHongbaoNoticeAdapter(Context context) {
        super(context);
    }

    public void setTipsOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, YbHongbaoNoticeMessage value, int position) {
        // An entry missing diamond or nickname gets its fields cleared, so a recycled view shows
        // nothing from a previous entry.
        if (StringUtils.isNotEmpty(value.diamond) && StringUtils.isNotEmpty(value.nickname)) {
            YbHongbaoNoticeItemView itemView = (YbHongbaoNoticeItemView) holder.itemView;
            itemView.setYzMsgTime(DateUtils.formatDateTime(value.msgTime));
            // The diamond value is followed by a suffix string resource. For example, "20" is
            // followed by the yz_orange_diamond text.
            itemView.setDiamondNum(value.diamond + ResourceUtils.getString(R.string.yz_orange_diamond));
            itemView.setRoomName(value.nickname + ResourceUtils.getString(R.string.zhaixin_hongbao_list_live_room));
            // When the listener is null nothing is set, so a recycled row keeps whatever listener
            // it had before.
            if (listener != null) {
                itemView.setTipsOnClickListener(listener);
            }
        } else {
            YbHongbaoNoticeItemView itemView = (YbHongbaoNoticeItemView) holder.itemView;
            itemView.setYzMsgTime("");
            itemView.setDiamondNum("");
            itemView.setRoomName("");
        }

    }

    @Override
    protected View onCreateView(ViewGroup param, int paramInt) {
        YbHongbaoNoticeItemView view = new YbHongbaoNoticeItemView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * @Description : 用于单个更新 Item 渲染数据
     * @Params : [position, message]
     */
    public void updateItem(int position, YbHongbaoNoticeMessage message) {
        // Removing and then adding at the same index keeps the list size and order the same.
        // Nothing here notifies the RecyclerView, so the change shows only after a later refresh.
        mData.remove(position);
        mData.add(position, message);

    }
}
