/*
 * Shows a viewer the screen after a live broadcast ends: the anchor's name, avatar and viewer
 * count, a follow toggle, a back button, and a two-column grid of recommended rooms. The
 * constructors inflate the layout and start the recommendation request at once, so roomId and the
 * recommendation click listener are read only when the response arrives and must be set by then to
 * take effect. Follow and unfollow requests share one RxManage with the recommendation request,
 * and detaching from the window unsubscribes them all and swaps in a fresh RxManage. The host
 * receives back presses through ViewOnClickListener.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxManage;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.entity.net.RoomEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.EndLiveAnchorAdapter;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.biz.livelist.adapter.GridDecoration;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class OverBroadcastLiveLookerView extends RelativeLayout implements View.OnClickListener, BaseLiveViewImpl.BaseLiveViewInterface {


    private YzImageView yzIvAnchorHead;
    private YzTextView yzConcernAnchor;
    /**
     * Click listener for the recommendation cards; it is stored here and only passed to the
     * adapter when a successful response arrives.
     */
    private View.OnClickListener listener;
    private YzTextView yzCircuseeNum;
    private RecyclerView mAnchorRecyclerView;
    private EndLiveAnchorAdapter mEndLiveAnchorAdapter;
    /**
     * Holds every subscription this view starts, so one unsubscribe on detach cancels pending
     * recommendation and follow requests together.
     */
    private RxManage mRxManage;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.ItemDecoration mItemDecoration;
    private ImageView iv_live_over_bg;
    /**
     * Receives back-button clicks; it may be null, in which case back clicks do nothing.
     */
    private ViewOnClickListener viewListener;
    private Context context;
    private String roomFace;
    /**
     * Room of the ended broadcast: it is dropped from the recommendations and is the target of
     * follow and unfollow requests. It stays 0 until setRoomId is called.
     */
    private int roomId;
    /**
     * Follow state currently shown on the follow button; it decides whether a tap sends a follow
     * or an unfollow request.
     */
    private boolean isLike;


    public OverBroadcastLiveLookerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveLookerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveLookerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Created before the recommendation request at the end of this method, which adds its
        // subscription here.
        mRxManage = new RxManage();
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live_invite, this, true);
        yzConcernAnchor = (YzTextView) findViewById(R.id.yztv_concern);
        yzCircuseeNum = (YzTextView) findViewById(R.id.yztv_circusee_num);
        iv_live_over_bg = (ImageView) findViewById(R.id.iv_live_over_bg);
        mAnchorRecyclerView = (RecyclerView) findViewById(R.id.anchor_recyclerview);
        yzIvAnchorHead = (YzImageView) findViewById(R.id.yziv_anchor_head);
        // Two-column vertical grid with GridDecoration spacing for the recommendation cards.
        mEndLiveAnchorAdapter = new EndLiveAnchorAdapter(getContext(), mAnchorRecyclerView);
        mItemDecoration = new GridDecoration(2, getContext(), R.drawable.item_recyclerview_divider_endlive);
        mLayoutManager = new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false);
        mAnchorRecyclerView.setLayoutManager(mLayoutManager);
        mAnchorRecyclerView.setAdapter(mEndLiveAnchorAdapter);
        mAnchorRecyclerView.addItemDecoration(mItemDecoration);
        initIconRadioView();
        setViewOnClickListener();
        // Runs last, once the adapter and the views its callback touches have been found.
        initEndLiveRecommendRoom();
    }

    public void initIconRadioView() {

    }

    public void setTop4Anchor(Object object) {

    }


    private void loadAnchorHead() {
        // roomFace is passed through UiTool.getSrcPic before loading, so callers pass the raw
        // value from the room data.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(roomFace), yzIvAnchorHead);
        LogUtils.debug("dev01, loadAnchorHead -> " + UiTool.getSrcPic(roomFace));
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * 设置主播名字和头像
     *
     * @param roomName
     * @param roomFace
     */
    public void setRoomNameAndRoomFace(String roomName, String roomFace) {
        // Stored before loading because loadAnchorHead reads the field instead of taking a
        // parameter.
        this.roomFace = roomFace;
        ((YzTextView) findViewById(R.id.yztv_anchor_name)).setText(roomName);
        loadAnchorHead();
    }

    /**
     * 初始化推荐房间数据
     */
    private void initEndLiveRecommendRoom() {
        // The stored int under "chaeckFlag" chooses between requestHomepageHouseByType2 and
        // requestHomepageHouseByType; both get the current city code as a string and the same
        // remaining arguments, and both callbacks handle the result the same way.
        if (SharedPrefUtils.readInt("chaeckFlag") == 1) {
            mRxManage.add(HttpUtils.requestHomepageHouseByType2(AccountInfoUtils.getCurrentCityCode() + "", 1, 8, 2, "0").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<HomePageRoomDataBean>() {
                @Override
                public void onSuccess(HomePageRoomDataBean bean) {
                    if (bean.httpRequestSuccess() && CollectionsUtils.isNotEmpty(bean.getRooms())) {
                        List<RoomEntity> rooms = bean.getRooms();
                        int notShow = -1;
                        // Finds the index of the room matching roomId; if several match, the last
                        // one wins and only it is removed. Example: ids [5, 7, 9] with roomId 7
                        // give notShow 1, leaving [5, 9].
                        for (int i = 0; i < rooms.size(); i++) {
                            if (rooms.get(i).getRoomId() == roomId) notShow = i;
                        }
                        if (notShow != -1) {
                            rooms.remove(notShow);
                        }
                        // If removing the current room empties the list, the heading is left
                        // untouched and the adapter gets no data.
                        if (CollectionsUtils.isEmpty(rooms)) {
                            return;
                        }
                        // The heading is made visible only once at least one room remains to show.
                        findViewById(R.id.ytv_guest_you_like).setVisibility(VISIBLE);
                        // Applied here, not at construction, because listener is assigned later
                        // through setOnRecommendAnchorClickListener.
                        mEndLiveAnchorAdapter.setOnClickListener(listener);
                        mEndLiveAnchorAdapter.setData(rooms);
                        mEndLiveAnchorAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    // Failures are only logged; the recommendation area keeps its initial state.
                    super.onFailed(e);
                    e.printStackTrace();
                }
            }));
        } else
            mRxManage.add(HttpUtils.requestHomepageHouseByType(AccountInfoUtils.getCurrentCityCode() + "", 1, 8, 2, "0").subscribeUiHttpRequest(new HttpRxCallbackSubscriber<HomePageRoomDataBean>() {
                @Override
                public void onSuccess(HomePageRoomDataBean bean) {
                    if (bean.httpRequestSuccess() && CollectionsUtils.isNotEmpty(bean.getRooms())) {
                        List<RoomEntity> rooms = bean.getRooms();
                        int notShow = -1;
                        for (int i = 0; i < rooms.size(); i++) {
                            if (rooms.get(i).getRoomId() == roomId) notShow = i;
                        }
                        if (notShow != -1) {
                            rooms.remove(notShow);
                        }
                        if (CollectionsUtils.isEmpty(rooms)) {
                            return;
                        }
                        findViewById(R.id.ytv_guest_you_like).setVisibility(VISIBLE);
                        mEndLiveAnchorAdapter.setOnClickListener(listener);
                        mEndLiveAnchorAdapter.setData(rooms);
                        mEndLiveAnchorAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    e.printStackTrace();
                }
            }));
    }

    public void setOnRecommendAnchorClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * true已经关注
     * false 未关注
     *
     * @param isLike
     */
    public void setConcernAnchorText(boolean isLike) {
        // Updating the field here keeps the next tap's choice between follow and unfollow in step
        // with the shown text, including after each successful request.
        this.isLike = isLike;
        yzConcernAnchor.setText(isLike ? R.string.room_end_live_to_follow_anchor_done : R.string.room_end_live_to_follow_anchor);
    }

    /**
     * 设置点击事件
     */
    private void setViewOnClickListener() {
        findViewById(R.id.yztv_back).setOnClickListener(this);
        yzConcernAnchor.setOnClickListener(this);
    }

    /**
     * 设置围观人数
     *
     * @param circuseeNum
     */
    public void setYzCircuseeNum(long circuseeNum) {
        // Shown as the plain decimal value, with no grouping or unit.
        yzCircuseeNum.setText(circuseeNum + "");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back press is only forwarded to the host; this view does not close or hide
            // itself.
            case R.id.yztv_back:
                if (viewListener != null) {
                    viewListener.viewOnClick();
                }
                break;
            case R.id.yztv_concern:
                // The request follows the shown state: followed sends cancelFollow, not followed
                // sends followRoom.
                if (isLike) {
                    mRxManage.add(HttpUtils.cancelFollow(roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // A code of 1 counts as success and flips the shown state; any other
                            // code leaves it unchanged and lets the bean show its own toast.
                            if (bean.getCode() == 1) {
                                setConcernAnchorText(false);
                            } else {
                                bean.toastDetail();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // Transport failures keep the current state and show a generic network
                            // error.
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                } else {
                    mRxManage.add(HttpUtils.followRoom(roomId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            if (bean.getCode() == 1) {
                                setConcernAnchorText(true);
                            } else {
                                bean.toastDetail();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            YzToastUtils.showNetWorkError();
                        }
                    }));
                }

                break;
            default:
                break;
        }

    }

    public void setViewOnClickListener(ViewOnClickListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setShareFinishOnClickListener(ShareFinishOnClickListener shareFinishOnClickListener) {
    }

    @Override
    public ImageView getBackgroundView() {
        // Exposes the background image so code working through BaseLiveViewInterface can fill it.
        return iv_live_over_bg;
    }

    public interface ShareFinishOnClickListener {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Replacing the RxManage after unsubscribing lets clicks made after a reattach still
        // register their requests.
        mRxManage.unsubscribe();
        mRxManage = new RxManage();
    }

    public static interface ViewOnClickListener {
        void viewOnClick();
    }

}
