/*
 * Shows appointment entries from a ListEntiy in one horizontal row and, when one is tapped, opens
 * either a live room or a profile page. setListData must run before any tap or refresh. It stores
 * the list and the BaseView that onRooKieItemClick later hands to BusinessHelper, shows or hides
 * the title block, and creates the adapter on the first call or feeds it the new list on later
 * calls. setTimeCutDown rebinds every row with a payload and leaves the list itself unchanged.
 */
package com.ixnetor.community.ui.biz.livelist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.Enity;
import com.ixnetor.community.entity.ListEntiy;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.ui.biz.livelist.adapter.AppointmentInnerAdapter;
import com.ixnetor.community.ui.widget.HPLinearLayoutManager;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class HotLiveAppointmentView extends RelativeLayout implements View.OnClickListener {

    private View ll_center;
    private YzTextView tvChangeOther;
    private YzTextView icon_change_others;
    private RecyclerView mRecycler_view;
    private LinearLayoutManager mLayoutManager;
    private AppointmentInnerAdapter mMomentSquareTopicPhotoAdapter;
    /**
     * Replaced by reference in setListData and handed to the adapter, so positions reported by
     * item clicks index straight into it.
     */
    private List<Enity> dataList = new ArrayList<>();
    /**
     * Null until setListData runs; every navigation call passes it on.
     */
    private BaseView baseView;

    public HotLiveAppointmentView(Context context) {
        super(context);
        initView(context);
    }

    public HotLiveAppointmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotLiveAppointmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_live_recommend_appontemt, this, true);
        mRecycler_view = (RecyclerView) view.findViewById(R.id.recyclerview);
        ll_center = view.findViewById(R.id.ll_center);
        icon_change_others = (YzTextView) view.findViewById(R.id.icon_change_others);

        mLayoutManager = new HPLinearLayoutManager(getContext());
        ((HPLinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler_view.setLayoutManager(mLayoutManager);
        // With no item animator, the repeated change notifications from setTimeCutDown redraw rows
        // without running change animations.
        mRecycler_view.setItemAnimator(null);

        // The list never takes focus, whether or not it is in touch mode.
        mRecycler_view.setFocusableInTouchMode(false);
        mRecycler_view.setFocusable(false);
    }

    public void setListData(ListEntiy subscribeListEntity, BaseView view) {
        dataList = subscribeListEntity.getList();
        LogUtils.debug("devlog ----->setListData");
        this.baseView = view;
        if (subscribeListEntity.isNeedTitle()) {
            ll_center.setVisibility(VISIBLE);
        } else {
            ll_center.setVisibility(GONE);
        }
        // The entity's time string is written into icon_change_others.
        icon_change_others.setText(subscribeListEntity.getTime());
        // The first call creates, wires and attaches the adapter. Later calls reuse it with the
        // new list and a full notify, so the click listener is set only once.
        if (mMomentSquareTopicPhotoAdapter == null) {
            mMomentSquareTopicPhotoAdapter = new AppointmentInnerAdapter(getContext(), dataList, 0);
            mMomentSquareTopicPhotoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This adapter's click callback carries no bitmap, so null is passed.
                    onRooKieItemClick(position, null);
                }
            });
            mRecycler_view.setAdapter(mMomentSquareTopicPhotoAdapter);
        } else {
            mMomentSquareTopicPhotoAdapter.setDataList(dataList, 0);
            mMomentSquareTopicPhotoAdapter.notifyDataSetChanged();
        }
    }


    public void setTimeCutDown() {
        if (mMomentSquareTopicPhotoAdapter != null) {
            // The non-null payload lets the adapter do a partial bind for each row. While the
            // adapter holds zero items, the range is empty and nothing is rebound.
            mMomentSquareTopicPhotoAdapter.notifyItemRangeChanged(0, mMomentSquareTopicPhotoAdapter.getItemCount(), "object");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void onRooKieItemClick(int pos, Bitmap headPhotoBitmap) {
        // Only state 1 goes to the room, with the entry's uid used as the room id. Any other value
        // opens the zone page, which gets the uid as a string plus the entry's subscription state
        // and start time.
        if (dataList.get(pos).getLiveState() == 1) {//房间
            BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId(dataList.get(pos).getUid()).build(), "",
                    headPhotoBitmap, null, 0, false, 14);
        } else {//个人主页
            BusinessHelper.getInstance().goZonePageFromSub(baseView, dataList.get(pos).getUid() + ""
                    , dataList.get(pos).getSubscribeState(), dataList.get(pos).getStartTime());
        }

    }

    private void setChangeOtherVisiable(int hasMore) {
        tvChangeOther.setVisibility(hasMore == 0 ? GONE : VISIBLE);
    }
}
