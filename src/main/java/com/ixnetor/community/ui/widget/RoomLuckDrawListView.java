/*
 * Shows ten prize slots and two start buttons for a lucky draw, and runs the spin through a
 * LuckDrawHelper that is given the slot views. setLuckDrawData fills the slots from a shuffled
 * prize list and sets the prices plus novice or senior artwork. A click on a start button is only
 * reported to the LuckDrawListener; the spin starts when starLuckAward is given the results, finds
 * the won prize's slot index and calls the helper. The helper calls onFinish when it stops, which
 * shows a result toast and hands the results back to the listener.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.helper.LuckDrawHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class RoomLuckDrawListView extends FrameLayout implements View.OnClickListener, LuckDrawHelper.LuckDrawFinishListener {
	/**
	 * Values passed to onStartLuckDraw and returned by getLuckDrawType.
	 */
	public static final int SINGLE_TIME_LUCK_DRAW = 1;
	public static final int MANY_TIMES_LUCK_DRAW = 2;
	private StartLuckDrawView vStartSingleTimeLuckDraw;
	private StartLuckDrawView vStartManyTimesLuckDraw;
	private YzImageView yzIvLuckDrawBg;//抽奖中的背景
	private LuckDrawItemView rlAwardItem01;
	private LuckDrawItemView rlAwardItem02;
	private LuckDrawItemView rlAwardItem03;
	private LuckDrawItemView rlAwardItem04;
	private LuckDrawItemView rlAwardItem05;
	private LuckDrawItemView rlAwardItem08;
	private LuckDrawItemView rlAwardItem09;
	private LuckDrawItemView rlAwardItem10;
	private LuckDrawItemView rlAwardItem11;
	private LuckDrawItemView rlAwardItem12;
	/**
	 * Slot views in the order used both for filling data and by the helper; index i here shows
	 * prize i of luckDrawListDataBeanList.
	 */
	private List<LuckDrawItemView> awardItemViewList;
	private Context context;
	private List<RespLuckDrawListEntity.DataBean.ListBean> luckDrawListDataBeanList;
	private LuckDrawHelper luckDrawHelper;
	private List<RespLuckDrawWinAwardEntity.DataBean.ListBean> luckDrawWinAwardEntityList;
	private LuckDrawListener luckDrawListener;
	private int luckDrawType = SINGLE_TIME_LUCK_DRAW;
	/**
	 * Set by starLuckAward from getWinAwardIndex; 0 also stands for no match.
	 */
	private int winAwardIndex;//中奖奖品在奖品列表的位置
	/**
	 * Version of the prize list from the last setLuckDrawData, sent back with each start request.
	 */
	private int listversion;
	private int luckDrawCurrentType;//当前属于抽奖的哪种类型：新秀、高级

	public RoomLuckDrawListView(@NonNull Context context) {
		this(context, null);
	}

	public RoomLuckDrawListView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		awardItemViewList = new ArrayList<>();
		LayoutInflater.from(context).inflate(R.layout.view_room_luck_award_list, this);
		vStartSingleTimeLuckDraw = (StartLuckDrawView) findViewById(R.id.view_start_single_time_luck_draw);
		vStartManyTimesLuckDraw = (StartLuckDrawView) findViewById(R.id.view_start_many_times_luck_draw);
		yzIvLuckDrawBg = (YzImageView) findViewById(R.id.yziv_luck_draw_bg);
		rlAwardItem01 = (LuckDrawItemView) findViewById(R.id.rl_award_item_01);
		rlAwardItem02 = (LuckDrawItemView) findViewById(R.id.rl_award_item_02);
		rlAwardItem03 = (LuckDrawItemView) findViewById(R.id.rl_award_item_03);
		rlAwardItem04 = (LuckDrawItemView) findViewById(R.id.rl_award_item_04);
		rlAwardItem05 = (LuckDrawItemView) findViewById(R.id.rl_award_item_05);
		rlAwardItem08 = (LuckDrawItemView) findViewById(R.id.rl_award_item_08);
		rlAwardItem09 = (LuckDrawItemView) findViewById(R.id.rl_award_item_09);
		rlAwardItem10 = (LuckDrawItemView) findViewById(R.id.rl_award_item_10);
		rlAwardItem11 = (LuckDrawItemView) findViewById(R.id.rl_award_item_11);
		rlAwardItem12 = (LuckDrawItemView) findViewById(R.id.rl_award_item_12);
		awardItemViewList.add(rlAwardItem01);
		awardItemViewList.add(rlAwardItem02);
		awardItemViewList.add(rlAwardItem03);
		awardItemViewList.add(rlAwardItem04);
		// The list order jumps from item 04 to 08, runs 12 down to 09 and ends with 05, so list
		// positions do not follow the view ids; the helper receives this order.
		awardItemViewList.add(rlAwardItem08);
		awardItemViewList.add(rlAwardItem12);
		awardItemViewList.add(rlAwardItem11);
		awardItemViewList.add(rlAwardItem10);
		awardItemViewList.add(rlAwardItem09);
		awardItemViewList.add(rlAwardItem05);
		vStartManyTimesLuckDraw.setOnClickListener(this);
		vStartSingleTimeLuckDraw.setOnClickListener(this);
		// The helper gets the same list, so its indices match winAwardIndex.
		luckDrawHelper = new LuckDrawHelper();
		luckDrawHelper.setLuckDrawFinishListener(this);
		luckDrawHelper.setAwardBgList(awardItemViewList);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_start_single_time_luck_draw://单次抽奖
			if (luckDrawListener != null) {
				// Clicks during a running draw are ignored, as are all clicks when no listener is
				// set; the type is recorded only when the request is sent.
				if (!luckDrawHelper.isLuckDrawState()) {
					luckDrawType = SINGLE_TIME_LUCK_DRAW;
					luckDrawListener.onStartLuckDraw(luckDrawType, listversion);
				}
			}
			break;
		case R.id.view_start_many_times_luck_draw://多次抽奖
			if (luckDrawListener != null) {
				if (!luckDrawHelper.isLuckDrawState()) {
					luckDrawType = MANY_TIMES_LUCK_DRAW;
					luckDrawListener.onStartLuckDraw(luckDrawType, listversion);
				}
			}
			break;
		}
	}



	public void setLuckDrawData(RespLuckDrawListEntity luckDrawListData, int luckDrawCurrentType) {
		// On null data or an empty list the call returns before touching any field, keeping the
		// previous prizes, type and version.
		if (luckDrawListData.getData() == null || CollectionsUtils.isEmpty(luckDrawListData.getData().getList()))
			return;
		this.luckDrawCurrentType = luckDrawCurrentType;
		luckDrawHelper.setLuckDrawCurrentType(this.luckDrawCurrentType);
		this.listversion = luckDrawListData.getListversion();
		// The list is shuffled in place and kept, so slot positions change per call and
		// getWinAwardIndex searches this same shuffled order.
		Collections.shuffle(luckDrawListData.getData().getList());
		this.luckDrawListDataBeanList = luckDrawListData.getData().getList();
		LuckDrawItemView luckDrawItemView = null;
		for (int i = 0; i < luckDrawListDataBeanList.size(); i++) {
			RespLuckDrawListEntity.DataBean.ListBean listBean = luckDrawListDataBeanList.get(i);
			// Prizes beyond the tenth leave luckDrawItemView on the last slot, so each extra prize
			// is set on it in turn and the final one shows.
			if (i < awardItemViewList.size()) {
				luckDrawItemView = awardItemViewList.get(i);
			}
			luckDrawItemView.setLuckDrawData(listBean);
		}
		RespLuckDrawListEntity.DataBean.PricesettingBean pricesettingBean = luckDrawListData.getData().getPricesetting();
		vStartSingleTimeLuckDraw.setPrice(pricesettingBean.getSingleprice().getPrice());
		vStartManyTimesLuckDraw.setPrice(pricesettingBean.getBatchprice().getPrice());
		// Type 1 uses novice images; any other value uses senior images and starts the frame
		// animation, which needs the drawable resource to be an AnimationDrawable for the cast.
		if (this.luckDrawCurrentType == 1) {//新秀
			vStartSingleTimeLuckDraw.setBackgroundImg(R.mipmap.icon_novice_single_time_luck_draw);
			vStartManyTimesLuckDraw.setBackgroundImg(R.mipmap.icon_novice_many_times_luck_draw);
			yzIvLuckDrawBg.setImageResource(R.mipmap.icon_novice_luck_draw_bg);
		} else {//高级
			vStartSingleTimeLuckDraw.setBackgroundImg(R.mipmap.icon_senior_single_time_luck_draw);
			vStartManyTimesLuckDraw.setBackgroundImg(R.mipmap.icon_senior_many_times_luck_draw);
			yzIvLuckDrawBg.setImageResource(R.drawable.anim_luck_draw_turntable_bg);
			AnimationDrawable animationDrawable = (AnimationDrawable) yzIvLuckDrawBg.getDrawable();
			animationDrawable.start();
		}
	}



	public  void starLuckAward(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> luckDrawWinAwardEntityList){
        // Stored for onFinish, which uses the results for the toast and the listener.
        this.luckDrawWinAwardEntityList=luckDrawWinAwardEntityList;
		winAwardIndex = getWinAwardIndex();
        luckDrawHelper.startAnim2(winAwardIndex);
    }


	public  int getWinAwardIndex(){
		if (CollectionsUtils.isEmpty(luckDrawWinAwardEntityList)|| CollectionsUtils.isEmpty(luckDrawListDataBeanList))
			return 0;//当中奖奖品或抽奖奖品列表数据为空的时候，默认中奖下标为0
		RespLuckDrawWinAwardEntity.DataBean.ListBean listBean=null;
		// With several results the last one decides the slot; size minus 1 would also cover the
		// single case. Example: results [A, B] with B's pid at position 3 of the shuffled list
		// give 3.
		if (luckDrawWinAwardEntityList.size()==1){//只中1个奖品
			listBean= luckDrawWinAwardEntityList.get(0);
		}else{//不止1个奖品中奖，取最后1个
			listBean= luckDrawWinAwardEntityList.get(luckDrawWinAwardEntityList.size()-1);
		}
		for(int i=0;i<luckDrawListDataBeanList.size();i++) {
			RespLuckDrawListEntity.DataBean.ListBean luckDrawAEntity =luckDrawListDataBeanList.get(i);
			if (listBean.getPid() == luckDrawAEntity.getPid()) {
			return i;
			}
		}
		// A pid not in the list falls back to slot 0, the same as empty input.
		return 0;
	}


	public void setLuckDrawListener(LuckDrawListener luckDrawListener) {
		this.luckDrawListener = luckDrawListener;
	}

	@Override
	public void onFinish() {
		//show the winning notice
		showWinAwardNoticeToast();
		if (winAwardIndex >= 0 && winAwardIndex < awardItemViewList.size()) {
			LuckDrawItemView luckDrawItemView = awardItemViewList.get(winAwardIndex);
		}
		// The listener gets the same list that was passed to starLuckAward, null included.
		if (luckDrawListener != null) {
			luckDrawListener.onLuckDrawFinish(luckDrawWinAwardEntityList);
		}
	}


	/**
	 * show the winning notice .
	 */
	private void showWinAwardNoticeToast() {
		// A toast appears only for exactly one result; batch draws and empty results show none.
		if (CollectionsUtils.isEmpty(luckDrawWinAwardEntityList) ||  luckDrawWinAwardEntityList.size()>1)
			//内部只限单次开奖
			return;
		RespLuckDrawWinAwardEntity.DataBean.ListBean listBean = luckDrawWinAwardEntityList.get(0);
		if (listBean.getGrade()==2)//等级为2的奖品不弹出提示
			return;
		String nickName = "";
		// Type 5 means no prize and uses the no-prize text alone; other types append the gift name
		// to the win text.
		if(listBean.getType()==5) {
			//未中奖
			nickName = ResourceUtils.getString(R.string.luck_draw_no_prize_tips);
		} else {
			nickName = ResourceUtils.getString(R.string.luck_draw_win_award_tips) + listBean.getGiftname();
		}
		View toastView = View.inflate(getContext(), R.layout.item_draw_prize_result_tips, null);
		YzTextView tvTips = (YzTextView) toastView.findViewById(R.id.tv_tips);

		tvTips.setText(nickName);
		// The empty text is replaced by the inflated layout set on the next line.
		ToastCompat toast = ToastCompat.makeText(getContext(), "", Toast.LENGTH_SHORT);
		toast.setView(toastView);
		int[] position = new int[2];
		yzIvLuckDrawBg.getLocationOnScreen(position);
		int gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
		// FILL_HORIZONTAL stretches the toast across the screen, with its top 17 dp above the
		// vertical center of the background image. Example: image top at 400 px, 600 px tall, and
		// 17 dp equal to 51 px give y = 400 + 300 - 51 = 649.
		toast.setGravity(gravity, 0, position[1]+yzIvLuckDrawBg.getHeight()/2-DensityUtil.dip2px(17));
		LogUtils.debug(RoomLuckDrawListView.class.getName()+", position[0] :"+position[1]);
		toast.show();
	}

	/**
	 * Unlike setLuckDrawData, this updates the helper's slot backgrounds through setItemBg but
	 * leaves the button and background images unchanged.
	 */
	public void setLuckDrawCurrentType(int luckDrawCurrentType) {
		this.luckDrawCurrentType = luckDrawCurrentType;
		luckDrawHelper.setItemBg(luckDrawCurrentType);
	}

	public int getListversion() {
		return listversion;
	}

	public int getLuckDrawType() {
		return luckDrawType;
	}

	/**
	 * Callbacks for the host: onStartLuckDraw when a start click is accepted, with the type and
	 * list version, and onLuckDrawFinish after the spin with the stored results.
	 */
	public interface LuckDrawListener {
		void onStartLuckDraw(int type, int listversion);

		void onLuckDrawFinish(List<RespLuckDrawWinAwardEntity.DataBean.ListBean> luckDrawWinAwardEntityList);
	}


}
