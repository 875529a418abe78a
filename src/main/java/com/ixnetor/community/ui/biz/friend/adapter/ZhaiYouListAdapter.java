/*
 * Shows the friend list in a RecyclerView where row 0 is a search entry, rows with the isEmpty
 * flag show an empty-list tip, and the other rows show a friend with swipe-to-reveal buttons.
 * ViewBinderHelper tracks each swipe layout by the friend's uid. All clicks go to this adapter's
 * onClick, which sends them by view id to the registered OnChildClickListener, passing the Friend
 * stored in the view's tag.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class ZhaiYouListAdapter extends BaseRecyclerAdapter<Friend> implements View.OnClickListener {
    private OnChildClickListener onChildClickListener;

    private ViewBinderHelper viewBinderHelper=new ViewBinderHelper();

    public ViewBinderHelper getViewBinderHelper() {
        return viewBinderHelper;
    }
    public ZhaiYouListAdapter(Context context, List<Friend> data) {
        super(context, data);
        // With open-only-one set, opening one row's swipe menu closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 always uses the search layout; other rows take the empty-view layout when their
        // Friend's isEmpty flag is set.
        if (position == 0) {
            return R.layout.item_search;
        } else {
            if (mData.get(position).isEmpty) {
                return R.layout.layout_common_empty_view;
            } else {
                return R.layout.item_friend_list_new_child;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, Friend item, int position) {
        // Both special rows return early, so the friend-row view lookups below only run on the
        // friend layout.
        if (position == 0 || item.isEmpty) {
            if (item.isEmpty) {
                TextView ytvEmptyTips = (YzTextView) holder.getView(R.id.ytv_empty_tips);
                LinearLayout llContainer = (LinearLayout) holder.getView(R.id.ll_container);
                // The bottom margin of 50dp, converted to pixels, is applied only when the
                // container's params are RelativeLayout params; any exception, such as a
                // ClassCastException, is ignored and the tip shows without the margin.
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
                    layoutParams.bottomMargin = DensityUtil.dip2px(50);
                } catch (Exception e) {

                }
                // The fixed tip text means "you have no friends yet".
                ytvEmptyTips.setText("你还没有好友");
                return;
            } else {
                // The search row's click goes through onClick's ll_search case.
                holder.getView(R.id.ll_search).setOnClickListener(this);
                return;
            }
        }
        FaceImageView ivImage = (FaceImageView) holder.getView(R.id.head_view);

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        Button btSwipeLeft = (Button) holder.getView(R.id.bt_child_swipe_left);
        Button btSwipeRight= (Button) holder.getView(R.id.bt_child_swipe_right);
        YzImageView rivGrade = (YzImageView) holder.getView(R.id.rich_bg_with_icon);
        SwipeRevealLayout swiperevealLayout  = (SwipeRevealLayout) holder.getView(R.id.chat_swipe_layout);
        // Binding by uid lets the helper restore each friend's open or closed swipe state when
        // holders are recycled.
        viewBinderHelper.bind(swiperevealLayout,item.uid);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getMiddleSizePic(item.face), ivImage, R.mipmap.icon_placeholder_face);
        tvName.setText(item.getDisplayName());
        tvName.setTextColor(ResourceUtils.getColor(R.color.black_text_color));

        LevelManagerUtils.getInstance().updateLevelUiIcon(item.level, rivGrade);

        // The tags carry the Friend itself, so onClick can pass it on without looking up a
        // position.
        btSwipeLeft.setTag(item);
        btSwipeLeft.setOnClickListener(this);
        btSwipeRight.setTag(item);
        btSwipeRight.setOnClickListener(this);
        View leftView=holder.getView(R.id.left_view);
        leftView.setOnClickListener(this);
        leftView.setTag(item);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, every click is ignored.
        if (onChildClickListener != null) {
            switch (v.getId()) {
                case R.id.bt_child_swipe_left:
                    onChildClickListener.onSwipeLeftClick((Friend) v.getTag());
                    break;
                case R.id.bt_child_swipe_centre:
                    onChildClickListener.onSwipeCentreClick((Long) v.getTag());
                    break;
                case R.id.bt_child_swipe_right:
                    onChildClickListener.onSwipeRightClick((Friend) v.getTag());
                    break;
                case R.id.ll_search:
                    onChildClickListener.onItemClick((Friend) v.getTag());
                    break;
                // A tap on the row's main area, like the search row, is reported as onItemClick.
                case R.id.left_view:
                    onChildClickListener.onItemClick((Friend) v.getTag());
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Callbacks the host supplies for the swipe buttons and row taps.
     */
    public interface OnChildClickListener {
        void onSwipeLeftClick(Friend item);

        void onSwipeCentreClick(Long uid);

        void onSwipeRightClick(Friend item);

        void onItemClick(Friend item);
    }
}
