/*
 * Full-screen youth-mode player that lets the user swipe vertically through a list of rooms and
 * plays the stream of the room on screen. startFragmentIntent parks the list in DataHolder and the
 * start index in the intent, and initView reads both back, copies the list for the adapter and
 * parks the pager at INIT_POSITION. Each page selection turns the pager move into a wrapped list
 * index in mPosition, restarts the shared PlayerManager on that room's url and moves the one
 * surface and wait view to the new page. Close, back, reconnect and the force-offline bus event
 * stop playback through clearPlay before leaving.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DataHolder;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.NetworkUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentYoungPersonModelBinding;
import com.ixnetor.community.entity.eventbus.YouthModelForceOfflineEvent;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.helper.live.player.IPlayer;
import com.ixnetor.community.helper.live.player.PlayerManager;
import com.ixnetor.community.ui.biz.live.widget.LiveWaitView;
import com.ixnetor.community.ui.biz.live.widget.ViewerSurfaceViewByYoungPerson;
import com.ixnetor.community.ui.biz.live.widget.YoungPersonModelAdapter;
import com.ixnetor.community.ui.widget.RoomVerticalViewPager;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容：青少年模式主页面。
 */
public class YoungPersonFragment extends YzBaseFragment<FragmentYoungPersonModelBinding,NullModel,NullPresenter> implements View.OnClickListener,ViewPager.OnPageChangeListener,IPlayer.PlayerStateListener{
	private YzImageView mImgClose;
	private RoomVerticalViewPager mRoomVerticalViewPager;

	/**
	 * List handed over through DataHolder; mCopyList is a separate ArrayList copy that the adapter
	 * shows and mPosition indexes, and it is null when the source is null or empty.
	 */
	protected ArrayList<RespYouthModelRoom.ListBean> mRoomList;
	protected List<RespYouthModelRoom.ListBean> mCopyList;
	private YoungPersonModelAdapter roomVerticalPagerAdapter;

	private ViewerSurfaceViewByYoungPerson mViewerSurfaceView;
	/**
	 * Pager index the adapter starts on, so the user can swipe either way; room indexes come from
	 * differences between successive selected pages, not from this value.
	 */
	private static final int INIT_POSITION = 20000;
	private int mPosition=-1;//ListView中直播信息的位置
	/**
	 * Last selected pager index, which each new selection is compared against to tell a swipe up
	 * from a swipe down.
	 */
	private int mPagerPosition = INIT_POSITION;
	private PlayerManager playerManager;
	String playUrl;
	private LiveWaitView mLiveWaitView;
	/**
	 * 是否删除了mPosition后第一个条目
	 */
	private boolean mDeleteHappened = false;

	public static void startFragmentIntent(BaseFragment baseFragment,int position,List<RespYouthModelRoom.ListBean> list){
		FragmentIntent fragmentIntent = new FragmentIntent(YoungPersonFragment.class);
		// The list travels under this key, and initView reads it back with the same key and casts
		// it to ArrayList, so an ArrayList is needed here.
		DataHolder.getInstance().save("YOUNG_PERSON_ROOM_LIST_CURRENT", list);
		fragmentIntent.putInt("YOUNG_PERSON_ROOM_LIST_POSITION", position);
		baseFragment.startFragment(fragmentIntent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_young_person_model;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		EventBus.get().register(this);
		mViewerSurfaceView=new ViewerSurfaceViewByYoungPerson(getContext());
		mRoomList= (ArrayList<RespYouthModelRoom.ListBean>) DataHolder.getInstance().retrieve("YOUNG_PERSON_ROOM_LIST_CURRENT");
		mCopyList=getCopyList(mRoomList);
		mPosition=getIntent().getInt("YOUNG_PERSON_ROOM_LIST_POSITION");
		mRoomVerticalViewPager=binding.vp;
		mImgClose=binding.imgClose;
		roomVerticalPagerAdapter=new YoungPersonModelAdapter(getContext(),mCopyList,mRoomVerticalViewPager);
		roomVerticalPagerAdapter.resetAllToInitialState();
		mLiveWaitView = new LiveWaitView(getContext());
		mLiveWaitView.setVisibility(View.GONE);
		// Loads the start room's cover into the wait view so it shows until the stream plays;
		// skipped when the list is empty or the index is past its end.
		if (mCopyList!=null&&mPosition<mCopyList.size()){
			mLiveWaitView.setLoadBitmap(UiTool.getSrcPic(mCopyList.get(mPosition).getImg()));
		}
		roomVerticalPagerAdapter.setCurrentLivePanelView(INIT_POSITION, mViewerSurfaceView, mLiveWaitView);
		mRoomVerticalViewPager.setAdapter(roomVerticalPagerAdapter);
		mRoomVerticalViewPager.setOnPageChangeListener(this);
		mRoomVerticalViewPager.setCurrentItem(INIT_POSITION);
		mImgClose.setOnClickListener(this);

		// With no network the page closes itself half a second after opening.
		if (!NetworkUtils.isNetConnected()) {
			YzApplication.commonHandler.postDelayed(this::finish, 500);
		}
	}

	protected List<RespYouthModelRoom.ListBean> getCopyList(List<RespYouthModelRoom.ListBean> list){
		if (CollectionsUtils.isEmpty(list)) return null;
		return new ArrayList<>(list);
	}

	@Override
	public boolean onBackPressed() {
		clearPlay();
		return super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.img_close://关闭
				clearPlay();
				finish();
				break;
		}
	}

	/**
	 * 停止播放
	 */
	private void clearPlay(){
		// Does nothing until initPlay has fetched the manager; otherwise it stops any running
		// stream, then resets the manager and leaves the room, in that order.
		if (playerManager != null) {
			if (playerManager.isPlaying()) {
				playerManager.stop();
			}
			playerManager.resetAndExit();
			playerManager.exitRoom();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		onPageSelectedAndGetRealPosition(position);
		// Playback starts only when there are rooms, and only after mPosition has been updated, so
		// initPlay reads the url of the room now on screen.
		if (mCopyList != null && mCopyList.size() > 0){
			initPlay();
			if (mPosition<mCopyList.size()){
				mLiveWaitView.setLoadBitmap(UiTool.getSrcPic(mCopyList.get(mPosition).getImg()));
			}
			roomVerticalPagerAdapter.setCurrentLivePanelView(position, mViewerSurfaceView, mLiveWaitView);
		}
	}

	/**
	 * 初始化
	 */
	private void initPlay(){
		playerManager = PlayerManager.getManager();
		// Binds the shared manager to this fragment's surface and listener before any stream is
		// stopped or started.
		playerManager.enter(mViewerSurfaceView, this);
		playUrl = mCopyList.get(mPosition).getUrl();
		if(playerManager.isPlaying()){
			playerManager.stop();
		}
		playerManager.setPlayState(true);
		playerManager.start(playUrl);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPlayerLoading() {
		LogUtils.debug("YoungPersonFragment, onPlayerLoading  -> ");
		mLiveWaitView.setViewWaitType(1);
	}

	@Override
	public void onPlayerPlaying() {
		LogUtils.debug("YoungPersonFragment, onPlayerPlaying  -> ");
		// The wait view is hidden 400 ms after playing begins, not at once.
		YzApplication.commonHandler.postDelayed(() -> mLiveWaitView.setVisibility(View.INVISIBLE), 400);

	}

	@Override
	public void onPlayerError(String cmd, int requestId) {
		LogUtils.debug("YoungPersonFragment, onPlayerError  -> ");

	}

	@Override
	public void firstFrameTime(long firstFrameTime, boolean isFromLocalVod) {
		LogUtils.debug("YoungPersonFragment, firstFrameTime  -> ");
	}

	@Override
	public void onPlayerReConnect() {
		LogUtils.debug("YoungPersonFragment, onPlayerReConnect  -> ");
		// A reconnect is not retried here: playback stops and the page closes.
		clearPlay();
		finish();
	}


	/**
	 * Turns a pager move into a list index with wrap-around: a +1 move advances mPosition and
	 * wraps from the list size back to 0, and a -1 move steps back and wraps from -1 to size-1.
	 * With 3 rooms, index 2 swiped up gives 0 and index 0 swiped down gives 2. Any other offset,
	 * such as 0 when INIT_POSITION itself is selected, returns with mPosition unchanged.
	 */
	public void onPageSelectedAndGetRealPosition(int position) {
		LogUtils.debug("YoungPersonFragment, RoomSlideHelper  onPageSelected -> " + position + " - " + mPagerPosition);
		//获取真实的listView的显示条目
		int offset = position - mPagerPosition;
		mPagerPosition = position;
		if (offset == 1) {//向上滑动
			// While mDeleteHappened is set, an upward move keeps the index once and clears the
			// flag; a downward move clears it and still steps back.
			if (mDeleteHappened) {
				mDeleteHappened = false;
			} else {
				mPosition++;
			}
			if (mPosition == mCopyList.size()) {
				mPosition = 0;
			}
		} else if (offset == -1) {//向下滑动
			if (mDeleteHappened) {
				mDeleteHappened = false;
			}
			mPosition--;
			if (mPosition == -1) {
				mPosition = mCopyList.size() - 1;
			}
		} else {
			LogUtils.e("两次滑动选择的相差不是为1，什么鬼！！！");
			return;
		}

		LogUtils.debug("YoungPersonFragment, RoomSlideHelper  onPageSelected -> mPosition : " + mPosition);
	}

	@Subscribe
	public void onEvent(YouthModelForceOfflineEvent event){
		// Only an event whose type is true closes the page.
		if(event.type){
			clearPlay();
			finish();
		}
	}
}
