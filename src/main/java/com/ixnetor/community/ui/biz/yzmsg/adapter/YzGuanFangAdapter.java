/*
 * Shows YzGfMessage.PushInfoEntity entries in four layouts, chosen by each entry's type field.
 * getItemViewType returns that type, onCreateView builds the matching view, and onBindViewHolder
 * uses the same type again to pick one bind method and cast the row to the right view class. The
 * multi-line layout rebuilds one child row for each sub-item every time it is bound.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgMultiLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgSingleLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgUpdateView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgWithPicView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorSysMsgItemView;

public class YzGuanFangAdapter extends BaseRecyclerAdapter<YzGfMessage.PushInfoEntity> {

    public YzGuanFangAdapter(Context context) {
        super(context);
    }

    // 0: 多行, 1: 单行, 2: 带图片, 3: 更新
    @Override
    public int getItemViewType(int position) {
        // The entry's type is used directly as the view type. Only 0 to 3 are bound in
        // onBindViewHolder; other values get an unbound single-line layout in onCreateView.
        return null == mData? 0:mData.get(position).type;
    }

    @Override
    protected View onCreateView(ViewGroup root, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                view = new IxneTorMsgMultiLineView(mContext);
                break;
            case 1:
            default:
                view = new IxneTorMsgSingleLineView(mContext);
                break;
            case 2:
                view = new IxneTorMsgWithPicView(mContext);
                break;
            case 3:
                view = new IxneTorMsgUpdateView(mContext);
                break;
        }
        // Every layout gets full width and wraps its height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, YzGfMessage.PushInfoEntity value, int position) {
        // The type is recomputed from the entry at this position. It is the same value
        // onCreateView received, so each cast below matches the view built for that type.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
        case 0:
            bindMultiLineMsg((IxneTorMsgMultiLineView) holder.itemView, value, position);
            break;
        case 1:
            bindSingleLineMsg((IxneTorMsgSingleLineView) holder.itemView, value, position);
            break;
        case 2:
            bindPicMsg((IxneTorMsgWithPicView) holder.itemView, value, position);
            break;
        case 3:
            bindUpdateMsg((IxneTorMsgUpdateView) holder.itemView, value, position);
            break;
        }
    }

    //绑定多行类型的View
    private void bindMultiLineMsg(IxneTorMsgMultiLineView view, YzGfMessage.PushInfoEntity value, int position) {
        view.mTopMsgTime.setText(value.time);
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(value.MsgTime));
        view.mTopMsgTitle.setText(value.title);
        view.mTopMsgContent.setText(value.content);

        // One params object is shared by every row after the first. It adds a margin_smaller top
        // margin, so the first row sits flush and the rows after it are spaced apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ResourceUtils.getDimensionPixelSize(R.dimen.margin_smaller), 0, 0);

        // A recycled view still holds the rows of its earlier entry. Without clearing them first,
        // rows would pile up across binds.
        view.mBottomMsgContentLayout.removeAllViews();
        // An empty items list adds no rows and leaves the layout empty.
        for (int i = 0, size = value.getItems().size(); i < size; i++) {
            YzGfMessage.PushInfoEntity.ItemsEntity itemsEntity = value.getItems().get(i);
            IxneTorSysMsgItemView itemView = new IxneTorSysMsgItemView(mContext);
            itemView.mItemTitle.setText(itemsEntity.name);
            itemView.mItemContent.setText(itemsEntity.cont);
            if(StringUtils.isNotEmpty(itemsEntity.color)) {
                // The stored colour has no '#' and may have spaces around it. For example, "
                // ff3300" becomes "#ff3300". Each row is a new view, so an empty colour leaves the
                // default text colour.
                itemView.mItemContent.setTextColor(Color.parseColor("#" + itemsEntity.color.trim()));
            }

            if (i == 0) {
                view.mBottomMsgContentLayout.addView(itemView);
            } else {
                view.mBottomMsgContentLayout.addView(itemView, params);
            }
        }
    }

    //绑定单行类型的View
    private void bindSingleLineMsg(IxneTorMsgSingleLineView view, YzGfMessage.PushInfoEntity value, int position) {
        // The single-line layout shows only the formatted time and the content.
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(value.MsgTime));
        view.mSingleMsgContentTv.setText(value.content);
    }

    //绑定带图片类型的View
    private void bindPicMsg(IxneTorMsgWithPicView view, YzGfMessage.PushInfoEntity value, int position) {
        // The picture layout shows the time, the image from value.img, the title as the picture's
        // caption, and the content below it.
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(value.MsgTime));
        ImageLoaderHelper.getInstance().showMiddleImage(value.img, view.mMsgPic, R.mipmap.icon_default_gf_pic);
        view.mPicDesc.setText(value.title);
        view.mBottomMsgContent.setText(value.content);
    }

    //绑定更新类型的View
    private void bindUpdateMsg(IxneTorMsgUpdateView view, YzGfMessage.PushInfoEntity value, int position) {
        // The update layout uses content as its bottom title, while the first sub-item fills the
        // bottom text.
        view.ixnetorMsgTime.setText(DateUtils.formatDateTime(value.MsgTime));
        view.mTopMsgTime.setText(value.time);
        view.mTopMsgTitle.setText(value.title);
        view.mBottomMsgTitle.setText(value.content);
        // Only the first item's content is shown. An empty list clears the text.
        if(value.getItems().size() > 0) {
            view.mBottomMsgContent.setText(value.getItems().get(0).cont);
        } else {
            view.mBottomMsgContent.setText("");
        }
    }
}
