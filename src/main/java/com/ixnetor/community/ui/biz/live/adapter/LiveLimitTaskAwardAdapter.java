/*
 * Binds rows of a task-award list, where each row shows its content text, an optional icon and a
 * sequence number, and a row with empty content is hidden instead of drawn. The number is worked
 * out on each bind from the adapter's own items, so hidden rows leave no gap in the visible
 * numbering.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.view.View;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveAwardInfoEntity;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

public class LiveLimitTaskAwardAdapter extends BaseRecyclerAdapter<LiveAwardInfoEntity> {

    private YzTextView tvTaskDetails;
    private YzTextView tvTaskNumTag;
    private YzImageView ivTaskIcon;

    /**
     * Public, and rewritten on every bind while more than one item exists, so it holds only the
     * hidden-row count for the row bound last.
     */
    public int goneNum = 0;

    public LiveLimitTaskAwardAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LiveAwardInfoEntity entity, int position) {
        super.onBindViewHolder(holder, entity, position);
        // Returning early leaves the row's child views untouched. VISIBLE is set in the other
        // branch because a recycled row may have been hidden for an earlier item.
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        tvTaskDetails = (YzTextView) holder.get(R.id.tv_task_details);
        tvTaskNumTag = (YzTextView) holder.get(R.id.tv_task_num_tag);
        ivTaskIcon = (YzImageView) holder.get(R.id.iv_task_icon);

        //任务序号
        if (getItemCount() > 1) {
            // Counts the hidden rows before this one, so the visible rows stay numbered in order
            // whatever order the rows are bound in.
            goneNum = 0;
            for (int i = 0; i < position; i++) {
                if (StringUtils.isEmpty(getItem(i).getContent())) goneNum++;
            }
            // Example: with contents [a, empty, b], row b sits at position 2 with one hidden row
            // before it, so it shows 2 + 1 - 1 = 2. The item count includes hidden rows, so two
            // items with one empty still show "1".
            tvTaskNumTag.setText((position + 1 - goneNum) + "");
            tvTaskNumTag.setVisibility(View.VISIBLE);
        } else {
            tvTaskNumTag.setVisibility(View.GONE);
        }

        //任务内容
        tvTaskDetails.setText(entity.getContent());

        //任务item图标
        if (StringUtils.isNotEmpty(entity.getIcon())) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.getIcon()), ivTaskIcon);
            ivTaskIcon.setVisibility(View.VISIBLE);
        } else {
            ivTaskIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_limit_task_award;
    }

}
