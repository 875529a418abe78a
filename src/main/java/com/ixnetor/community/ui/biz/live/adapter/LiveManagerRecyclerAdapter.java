/*
 * Lists room managers with a check toggle on each row and gathers the ids of the checked ones for
 * removal. Check state lives on the beans of the list passed in, which the adapter shares with its
 * caller and changes in place. Each toggle click rescans that list to show the confirm view while
 * at least one row is checked and hide it when none is. commitRemoveManager reads the same flags,
 * so it reflects the toggles made on those beans.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * room manager data adapter
 */

public class LiveManagerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RespLiveManager.LiveManagerBean> list;
    private Context context;
    /**
     * Optional view that toggle clicks show or hide. Until setConfirmView is called it is null,
     * and clicks only flip the row's own check state.
     */
    private View mConfirmView;

    public LiveManagerRecyclerAdapter(List<RespLiveManager.LiveManagerBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_live_manager, parent, false);
        return new LiveManagerViewHolder(inflate);
    }

    public void setConfirmView(View mConfirmView) {
        this.mConfirmView = mConfirmView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveManagerViewHolder liveManagerViewHolder = (LiveManagerViewHolder) holder;
        // The divider is inset 55dp on every row except the last, which runs to the left edge. It
        // is set on every bind because holders are recycled between positions.
        int marginLeft = position == list.size() - 1 ? 0 : DensityUtil.dip2px(context, 55);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) liveManagerViewHolder.line.getLayoutParams();
        lp.leftMargin = marginLeft;
        liveManagerViewHolder.line.setLayoutParams(lp);
        final RespLiveManager.LiveManagerBean bean = list.get(position);
        liveManagerViewHolder.circle_tv_user_grade.setTextContent(bean.lev + "");
        liveManagerViewHolder.rich_bg_with_icon.setFaceBgAndLevelIconByLevel(bean.level);
        // 图片加载
        ImageLoaderHelper.getInstance()
                .showMiddleImage(UiTool.getSrcPic(bean.faceimg), liveManagerViewHolder.yiv_rank_face, R.mipmap.default_place_holder_circle);
        liveManagerViewHolder.ytv_name.setText(bean.nickname);
        // Selection comes from the bean rather than the holder, so a recycled holder shows the
        // state of the item it now binds.
        liveManagerViewHolder.iv_toggle.setSelected(bean.isCheck);
        liveManagerViewHolder.iv_toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.isCheck = !bean.isCheck;
                liveManagerViewHolder.iv_toggle.setSelected(bean.isCheck);
                if (mConfirmView != null) {
                    // The scan stops at the first checked bean and makes the confirm view visible.
                    // It is hidden only when the scan finds none.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck) {
                            if (mConfirmView.getVisibility() != View.VISIBLE) {
                                mConfirmView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                    }
                    mConfirmView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 点击撤销按钮将所选用户的id放到集合里
     *
     * @return list of choice deputy user's id, or null if none is chosen.
     */
    public List<Integer> commitRemoveManager() {
        List<Integer> list1 = new ArrayList<>();
        for (RespLiveManager.LiveManagerBean bean : list) {
            if (bean.isCheck) {
                // A uid below -10000 is replaced by realuid narrowed to int. For example, uid
                // -10005 with realuid 42 adds 42, while uid 7 adds 7.
                if (bean.uid < -10000) {
                    list1.add((int) bean.realuid);
                } else {
                    list1.add(bean.uid);
                }
            }
        }
        return list1.isEmpty() ? null : list1;
    }

    /**
     * Looks up the row's child views once per holder so that binds need no repeated lookups.
     */
    private class LiveManagerViewHolder extends RecyclerView.ViewHolder {
        private CircleTextView circle_tv_user_grade;
        private View line;
        private ImageView iv_toggle;
        private YzImageView yiv_rank_face;
        private YzTextView ytv_name;
        private RichBgWithIconView rich_bg_with_icon;

        public LiveManagerViewHolder(View itemView) {
            super(itemView);
            circle_tv_user_grade = (CircleTextView) itemView.findViewById(R.id.circle_tv_user_grade);
            line = itemView.findViewById(R.id.line);
            iv_toggle = (ImageView) itemView.findViewById(R.id.iv_toggle);
            yiv_rank_face = (YzImageView) itemView.findViewById(R.id.yiv_rank_face);
            ytv_name = (YzTextView) itemView.findViewById(R.id.ytv_name);
            rich_bg_with_icon = (RichBgWithIconView) itemView.findViewById(R.id.rich_bg_with_icon);
            circle_tv_user_grade = (CircleTextView) itemView.findViewById(R.id.circle_tv_user_grade);
        }
    }
}
