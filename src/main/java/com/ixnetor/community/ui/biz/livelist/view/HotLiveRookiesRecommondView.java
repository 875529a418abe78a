/*
 * Shows recommended rookie rooms in a four-column grid, with a button that loads a different
 * batch. setListData supplies the first list, the BaseView used for navigation and the
 * CommonPresenter given to the adapter. Tapping icon_change_others sends the current entries'
 * uids, joined by commas, to requestRecommendRookies, and a successful response replaces dataList
 * and the adapter's data. The view hides itself when a successful batch is empty and keeps its old
 * list on failure. Tapping an item opens that room and passes the whole list and the position
 * along.
 */
package com.ixnetor.community.ui.biz.livelist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RecommendRookieBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.adapter.RookieReCommendAdapter;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class HotLiveRookiesRecommondView extends RelativeLayout implements View.OnClickListener {

    private YzTextView tvChangeOther;

    private RecyclerView recyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;

    private List<RoomEntity> dataList = new ArrayList<RoomEntity>();
    private RookieReCommendAdapter rookieReCommendAdapter;
    private BaseView baseView;
    /**
     * Set only by setListData. If a refresh creates the adapter before setListData has run, the
     * adapter receives null here.
     */
    private CommonPresenter presenter;

    public HotLiveRookiesRecommondView(Context context) {
        super(context);
        initView(context);
    }

    public HotLiveRookiesRecommondView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotLiveRookiesRecommondView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_live_recommend_rookie, this, true);
        // Four columns, scrolling vertically, not reversed.
        mLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        tvChangeOther = (YzTextView) view.findViewById(R.id.icon_change_others);
        // This button is the only click that onClick handles.
        tvChangeOther.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setListData(List<RoomEntity> dataList1, BaseView view, CommonPresenter presenter, int hasMore) {
        dataList = dataList1;
        LogUtils.debug("devlog ----->setListData");
        this.baseView = view;
        this.presenter = presenter;
        // The first call creates and attaches the adapter; later calls only hand it the new list.
        if (rookieReCommendAdapter == null) {
            rookieReCommendAdapter = new RookieReCommendAdapter(dataList, new OnItemClickListener() {
                @Override
                public void onImteClick(int pos, Bitmap headPhotoBitmap) {
                    onRooKieItemClick(pos, headPhotoBitmap);
                }
            }, presenter);
            recyclerView.setAdapter(rookieReCommendAdapter);
        } else {
            rookieReCommendAdapter.setDataList(dataList);
        }
        // hasMore follows the rule in setChangeOtherVisiable, where 1 hides the button.
        setChangeOtherVisiable(hasMore);
    }

    private void reFreshData(String list) {
        HttpUtils.requestRecommendRookies(list).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RecommendRookieBean>() {
            @Override
            public void onSuccess(RecommendRookieBean recommendRookieBean) {
                // A non-success response, or a success with a null data body, leaves the list,
                // adapter and visibility untouched.
                if (recommendRookieBean.httpRequestSuccess()) {
                    RecommendRookieBean.RookieListBean data = recommendRookieBean.data;
                    if (data != null) {
                        // The converted batch replaces dataList before its size decides
                        // visibility, so later taps and the next refresh use the new entries.
                        dataList = addRoomId(data.list);
                        if (dataList.size() > 0) {
                            // Shows the view again in case an earlier empty batch hid it.
                            setVisibility(VISIBLE);
                            if (rookieReCommendAdapter != null) {
                                rookieReCommendAdapter.setDataList(dataList);
                            } else {
                                rookieReCommendAdapter = new RookieReCommendAdapter(dataList, new OnItemClickListener() {
                                    @Override
                                    public void onImteClick(int pos, Bitmap headPhotoBitmap) {
                                        onRooKieItemClick(pos, headPhotoBitmap);
                                    }
                                }, presenter);
                                recyclerView.setAdapter(rookieReCommendAdapter);
                            }
                            // nextflag uses the same rule as hasMore: 1 hides the change button,
                            // and any other value shows it.
                            setChangeOtherVisiable(recommendRookieBean.data.nextflag);
                        } else {
                            // Hiding the whole view also hides the change button, so no further
                            // refresh can be triggered from it. setListData does not make the view
                            // visible again.
                            setVisibility(GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // Falls back to the current dataList. If it has entries, the view is shown and the
                // adapter gets them again; if it is empty, visibility stays as it was.
                if (dataList.size() > 0) {
                    setVisibility(VISIBLE);
                    if (rookieReCommendAdapter != null) {
                        rookieReCommendAdapter.setDataList(dataList);
                    } else {
                        rookieReCommendAdapter = new RookieReCommendAdapter(dataList, new OnItemClickListener() {
                            @Override
                            public void onImteClick(int pos, Bitmap headPhotoBitmap) {
                                onRooKieItemClick(pos, headPhotoBitmap);
                            }
                        }, presenter);
                        recyclerView.setAdapter(rookieReCommendAdapter);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_change_others:
                // The request carries the uids of every entry shown now.
                reFreshData(appendLastListUid());
                break;
        }
    }

    private String appendLastListUid() {
        // Example: entries with uids 5 and 9 give "5,9,", trailing comma included. A null or empty
        // list adds no uids.
        String uids = "";
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                uids += dataList.get(i).getUid() + ",";
            }
        }
        return uids;
    }

    public interface OnItemClickListener {
        void onImteClick(int pos, Bitmap headPhotoBitmap);
    }

    public void onRooKieItemClick(int pos, Bitmap headPhotoBitmap) {
        // Passes the tapped entry, the full list, the position and the entry's subType. The bitmap
        // comes from the adapter's callback.
        BusinessHelper.getInstance().goNormalRoom(baseView, dataList.get(pos), null, headPhotoBitmap,dataList, pos, false, 1, dataList.get(pos).subType);
    }


    private void setChangeOtherVisiable(int hasMore) {
        // 1 hides the change button; 0 or any other value shows it.
        tvChangeOther.setVisibility(hasMore == 1 ? GONE : VISIBLE);
    }

    /**
     * Sets each entry's roomId to its uid on the same objects it receives and collects them, in
     * order, into a new list.
     */
    private List<RoomEntity> addRoomId(List<RoomEntity> dataList) {
        List<RoomEntity> dataListNew = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            RoomEntity hotLiveBearEntity = dataList.get(i);
            hotLiveBearEntity.setRoomId(hotLiveBearEntity.getUid());
            dataListNew.add(hotLiveBearEntity);
        }
        return dataListNew;
    }
}
