/*
 * Shows a family group's zone page: a header with logo, cup counts, weekly stats and an editable
 * notice, above a member ranking list that loads more rows at the end. initView inflates the
 * header, binds the annotated views and clicks to it, and attaches it with a footer to the list
 * before asking the presenter for zone data, the ranking and the family config. Presenter
 * callbacks redraw the page; setData works out the viewer's identity, and from it the title bar's
 * right action that the title click handler later acts on. The zone entity and the config arrive
 * separately, and either order still ends in a full render. Changing the logo runs from a popup
 * through camera or album, then a crop screen, then an upload through the presenter.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.fragmentstack.FragmentIntent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.UriSupportHelper;
import com.ixnetor.common.ui.widget.ExpandableRelativeLayout;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.URLEncodeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentFamliyZoneBinding;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.RespActiveAnchorAndLiveDurationEntity;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyZoneContract;
import com.ixnetor.community.ui.biz.familygroup.model.FamilyZoneModel;
import com.ixnetor.community.ui.biz.familygroup.presenter.FamilyZonePresenter;
import com.ixnetor.community.ui.biz.familygroup.view.ApplyJoinFamilyDialog;
import com.ixnetor.community.ui.biz.familygroup.view.ApplyQuitFamilyDialog;
import com.ixnetor.community.ui.biz.familygroup.view.FamilyThisWeekActiveAnchorDialog;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.biz.photo.activity.CropActivity;
import com.ixnetor.community.ui.biz.ranklist.adapter.FamilyZoneAdapter;
import com.ixnetor.community.ui.biz.zone.adapter.CommonListPopAdapter;
import com.ixnetor.community.ui.widget.FamilyZoneItemView;
import com.ixnetor.community.ui.widget.ScrollEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.popupwindow.FamilyZoneFaceChangePopupWindow;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.ui.widget.rank_list.CrownView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FamilyZoneFragment extends YzBaseFragment<FragmentFamliyZoneBinding, FamilyZoneModel, FamilyZonePresenter>
        implements AdapterView.OnItemClickListener, ExpandableRelativeLayout.OnSizeChangeListener, FamilyZoneContract.View,
        FamilyZoneItemView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener {
	/**
	 * Viewer roles. setData uses them to pick the title bar's right action and the title click
	 * handler branches on them.
	 */
	public enum UserIdentity {
		FAMILY_BOSS, FAMILY_MEMBER, ORDINARY_USER, FAMILY_MEMBER_BUT_NOT_HERE, FAMILY_BOSS_BUT_NOT_HERE
	}

	/**
	 * Stays ORDINARY_USER until setData recomputes it from the loaded entity.
	 */
	private UserIdentity userIdentity = UserIdentity.ORDINARY_USER;

	protected ListView listView;
	protected YZTitleBar tileBar;
	protected String familyID = "";
	protected String familyBossID = "";
	private String familyName = "";
	/**
	 * Chooses which ranking is loaded, both for the first page and for load-more; set from the
	 * start arguments and switched by the two tabs.
	 */
	protected int week = 0;//0:本周    -1：总表

	private FamilyZoneFaceChangePopupWindow familyZoneFaceChangePopupWindow;
	private FamilyZoneAdapter adapter = null;
	/**
	 * Shared with the adapter: a fresh load replaces its contents and load-more appends to them.
	 */
	private List<RespFamilyMemberWeekRankListBean.DataEntity> dataList = new ArrayList<>();
	private YzFooterView footerView;
	private View familyZoneHead;

	@BindView(R.id.rl_expandable_layout)
	ExpandableRelativeLayout rlExpandableLayout;
	@BindView(R.id.iv_expand_shrink)
	ImageView                ivExpandShrink;

	@BindView(R.id.view_family_anchor_num)
	FamilyZoneItemView viewFamilyAnchornum;
	@BindView(R.id.view_activity_first)
	FamilyZoneItemView viewActivityFirst;
	@BindView(R.id.view_this_week_active_anchor)
	FamilyZoneItemView viewThisWeekActiveAnchor;
	@BindView(R.id.view_this_week_duration_live)
	FamilyZoneItemView viewThisWeekDurationLive;
	@BindView(R.id.view_this_week_add_anchor)
	FamilyZoneItemView viewThisWeekAddAnchor;
	@BindView(R.id.view_this_week_sign_out_anchor)
	FamilyZoneItemView viewThisWeekSignOutAnchor;
	@BindView(R.id.view_boss_name)
	FamilyZoneItemView viewBossName;
	@BindView(R.id.ytv_gold_cup_num)
	YzTextView         ytvGoldCupNum;
	@BindView(R.id.ytv_silver_cup_num)
	YzTextView         ytvSilverCupNum;
	@BindView(R.id.ytv_copper_cup_num)
	YzTextView         ytvCopperCupNum;
	@BindView(R.id.ytv_last_week)
	YzTextView         yztvLastWeek;
	@BindView(R.id.ytv_this_week)
	YzTextView         yztvThisWeek;
	@BindView(R.id.v_indicator)
	View               vIndicator;
	@BindView(R.id.ytv_notice)
	YzTextView         ytvNotice;
	@BindView(R.id.yztv_family_name)
	YzTextView         yztvFamilyName;
	@BindView(R.id.family_header_view)
	protected CrownView    headerCrown;
	@BindView(R.id.edit_notice)
	ScrollEditText     yzeditNotice;
	@BindView(R.id.yztv_family_notice_edit)
	YzTextView         yztvFamilyNoticeEdit;
	@BindView(R.id.yztv_family_notice_edit_complete)
	YzTextView         yztvFamilyNoticeEditComplete;
	@BindView(R.id.iv_open_family_flag)
	ImageView          ivOpenFamilyFlag;
	@BindView(R.id.fl_edit_notice)
	FrameLayout        flEditNotice;

	/**
	 * Stays null until the first setData; after that each render overwrites its values so the
	 * stats dialog shows the latest numbers.
	 */
	private RespActiveAnchorAndLiveDurationEntity activeAnchorAndLiveDurationEntity;

	private FamilyZoneEntity       entity;
	private RespFamilyConfig       respFamilyConfig;
	private String                 familyNotice   = "";
	/**
	 * Target for a camera capture, built in initPopupWindows from savedBigImg and rewritten in
	 * fromCamera before cropping.
	 */
	private Uri                    mImageUri;
	private String                 filePath;
	String                         savedBigImg    = "";

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_famliy_zone;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		// Inflated with no parent because the list adds it as a header row.
		familyZoneHead = LayoutInflater.from(getContext()).inflate(R.layout.view_fragment_famliy_zone_head, null);
		// Binds to the header, not the fragment root, so every @BindView field and @OnClick target
		// below must live in that header layout.
		ButterKnife.bind(this, familyZoneHead);

		tileBar = binding.ixnetorTitle;
		listView = binding.pullToRefreshListView.getRefreshableView();

		initPopupWindows();

		adapter = new FamilyZoneAdapter(dataList, getContext());
		// The header goes in before setAdapter, as older ListView versions require.
		listView.addHeaderView(familyZoneHead);
		listView.setAdapter(adapter);

		// The edit controls start hidden; setData reveals flEditNotice only for the family boss.
		yztvFamilyNoticeEditComplete.setVisibility(View.GONE);
		flEditNotice.setVisibility(View.GONE);

		footerView = new YzFooterView(getContext());
		footerView.setNoMoreText(getContext().getString(R.string.no_more));
		footerView.setGettingDataText(ResourceUtils.getString(R.string.loading_data));
		listView.addFooterView(footerView);

		// Pans the window rather than resizing it when the keyboard opens for notice editing.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// Listeners are set before any load starts so early results land on a wired-up view;
		// initData reads familyID and week.
		initEvent();
		initData();
		initFamilyConfig();
	}

	/**
	 * Config and entity load separately. If the entity is already there when the config arrives,
	 * the page is redrawn so the right action reflects the config flags; if the entity comes
	 * later, setData reads the stored config itself. On failure the config is null, which setData
	 * treats as every flag being off.
	 */
	private void initFamilyConfig() {
		FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
			@Override
			public void onSuccess(RespFamilyConfig data) {
				respFamilyConfig = data;
				if (entity != null) {
					setData(entity);
				}
			}

			@Override
			public void onFail(String msg) {
				respFamilyConfig = null;
			}
		}, false);
	}

	@OnClick({R.id.ytv_last_week,R.id.ytv_this_week,R.id.yztv_family_notice_edit,//家族公告
				R.id.yztv_family_notice_edit_complete,R.id.iv_expand_shrink,//张开和收缩图标
				R.id.view_family_anchor_num,//家族族员数量
				R.id.view_this_week_active_anchor,R.id.view_this_week_duration_live  //本周活跃主播数及直播时长
	})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ytv_last_week:
				// Clicking the tab that is already shown does nothing, so the same list is not
				// reloaded.
				if(week==-1)return;
				requestTotalList();
				break;
			case R.id.ytv_this_week:
				if(week==0)return;
				requestWeekList();
				break;
			case R.id.yztv_family_notice_edit:
				editorFamilyNotice();
				break;
			case R.id.yztv_family_notice_edit_complete:
				editorSubmitFamilyNotice();
				break;
			case R.id.iv_expand_shrink:
				// Toggles the notice area, then swaps the arrow icon to match its new state.
				rlExpandableLayout.expandOrShrink();
				ivExpandShrink.setImageResource(rlExpandableLayout.isExpanded() ? R.mipmap.icon_family_pull_up
						: R.mipmap.icon_family_donw_pull);
				break;
			case R.id.view_family_anchor_num://主播族员
				BaseFamilyGroupMemberFragment.start(this,familyID);
				break;
			case R.id.view_this_week_active_anchor:
			case R.id.view_this_week_duration_live:
				// The dialog gets the counts that setData copied from the zone entity.
				showDialog(new FamilyThisWeekActiveAnchorDialog(getContext(), activeAnchorAndLiveDurationEntity),
						DialogID.ACTIVE_ANCHOR_DIALOG);

				break;

		}
	}

	private void requestTotalList() {
		// week is set before the request so later load-more calls use the total list too.
		week = -1;
		presenter.getFamilyMemberWeekRankList(familyID, week);
		yztvLastWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.black11));
		yztvThisWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.gray27_color));
		// Slides the tab indicator left by its own width, e.g. a 120px indicator ends at
		// translationX -120; requestWeekList moves it back to 0.
		vIndicator.animate().translationX(-vIndicator.getWidth()).setDuration(250L);
	}

	private void requestWeekList() {
		week = 0;
		presenter.getFamilyMemberWeekRankList(familyID, week);
		yztvThisWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.black11));
		yztvLastWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.gray27_color));
		vIndicator.animate().translationX(0).setDuration(250L);
	}

	@Override
	protected void initExtra(FragmentIntent extraKey) {
		super.initExtra(extraKey);
		// A missing "week" key reads as 0, the this-week list; a missing "familyID" reads as null
		// and replaces the empty default.
		if (getArguments() != null) {
			familyID = getArguments().getString("familyID");
			week = getArguments().getInt("week");
		}
	}

	@SuppressWarnings("ConstantConditions")
	private void initEvent() {
		rlExpandableLayout.setOnSizeChangeListener(this);
		listView.setOnItemClickListener(this);
		viewBossName.setOnItemClickListener(this);
		binding.pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		binding.pullToRefreshListView.setOnLastItemVisibleListener(this);

		tileBar.setOnTitlebarClickListener(new YZTitleBar.OnTitlebarClickListener() {
			@Override
			public void onTitlebarClick(View view, int viewID) {
				// Only the right button acts. An empty label means setData offered no action, so a
				// tap is ignored.
				if (viewID == YZTitleBar.CLICK_ID_RIGHT) {
					if (entity == null) {
						return;
					}
					if (view instanceof TextView && StringUtils.isEmpty(((TextView) view).getText().toString().trim())) {
						//文字为空，不可点击。
						return;
					}
					if(userIdentity == UserIdentity.FAMILY_MEMBER_BUT_NOT_HERE) {
						ToastUtils.show(ResourceUtils.getString(R.string.joined_other_family_you_must_leave_it_first)
								.replace("#FAMILY_GROUP#", entity.getData().getFamilyname()));
						return;
					}
					// Boss opens the manage menu; a member cancels a pending exit or starts one;
					// an ordinary user who has already applied only gets a toast, otherwise the
					// join dialog.
					if (userIdentity == UserIdentity.FAMILY_BOSS) {
						familyBossManageFamily();
					} else if (userIdentity == UserIdentity.FAMILY_MEMBER) {
						if(entity != null && entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_EXIT_APPLYING) {
							presenter.cancelQuitFamilyApply(familyID, familyName);
						} else {
							applyQuitFamily();
						}
					} else if (userIdentity == UserIdentity.ORDINARY_USER) {
						if(entity != null && entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_JOIN_APPLYING) {
							ToastUtils.show(R.string.apply_suc);
						} else {
							applyJionFamily();//申请加入家族
						}
					}
				}
			}
		});

		TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				// Text beyond 300, measured by StringUtils.getStringLength, is cut back. Setting
				// the text fires this watcher again; that pass stops once the length check no
				// longer trips.
				if (StringUtils.getStringLength(content) > 300) {
					String newContent = StringUtils.getLimitSubString(content, 300);
					yzeditNotice.setText(newContent);
					yzeditNotice.setSelection(newContent.length());
				}
			}
		};
		yzeditNotice.addTextChangedListener(textWatcher);
	}

	private void editorFamilyNotice() {
		// Reads the shown notice so editing starts from it.
		familyNotice = ytvNotice.getText().toString().trim();
		yzeditNotice.setVisibility(View.VISIBLE);
		// The "no notice" placeholder is not copied into the editor, so it is never submitted as
		// real content; the cursor goes to the end of the copied text.
		if (!StringUtils.equals(getResString(R.string.family_no_notice), familyNotice) && StringUtils.isNotEmpty(familyNotice)) {
			yzeditNotice.setText(familyNotice);
			yzeditNotice.setSelection(yzeditNotice.getText().toString().trim().length());
		}
		yzeditNotice.setFocusable(true);
		yzeditNotice.setFocusableInTouchMode(true);
		yzeditNotice.requestFocus();
		UiTool.showKeyboard(yzeditNotice);
		ytvNotice.setVisibility(View.GONE);
		yztvFamilyNoticeEditComplete.setVisibility(View.VISIBLE);
		yztvFamilyNoticeEdit.setVisibility(View.GONE);
	}

	private void editorSubmitFamilyNotice() {
		UiTool.hideKeyboard(yzeditNotice);
		// familyNotice keeps the submitted text until updateNoticeSuccess shows it and clears it.
		familyNotice = yzeditNotice.getText().toString().trim();
		yzeditNotice.setVisibility(View.GONE);
		ytvNotice.setVisibility(View.VISIBLE);
		yztvFamilyNoticeEdit.setVisibility(View.VISIBLE);
		yztvFamilyNoticeEditComplete.setVisibility(View.GONE);
		presenter.updateNotice(familyNotice);
	}

	/**
	 * Zone data and ranking are requested together; a week value other than 0 or -1 loads no
	 * ranking.
	 */
	private void initData() {
		presenter.getDataFromNet(familyID);
		if (week == 0) {
			requestWeekList();
		} else if (week == -1) {
			requestTotalList();
		}
	}

	private void familyBossManageFamily() {
		//调另外一个接口，为了得到famConfig
		FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
			@Override
			public void onSuccess(RespFamilyConfig data) {
				respFamilyConfig = data;
			}

			@Override
			public void onFail(String msg) {
				respFamilyConfig = null;
			}
		}, false);
		ListPopupWindow familyPopupWindow = new ListPopupWindow(getContext(), 1);
		familyPopupWindow.setDimbackground(true);
		List<String> familyList = new ArrayList<>();
		familyList.add(getString(R.string.family_apply_manage));
		// The dismiss entry appears only when the config allows it.
		if(respFamilyConfig != null && respFamilyConfig.diss) {
			familyList.add(getString(R.string.family_dismiss));
		}
		familyList.add(getString(R.string.cancel));
		familyPopupWindow.setAdapter(new CommonListPopAdapter(getContext(), familyList));
		familyPopupWindow.setBackgroundColor(getResources().getColor(R.color.transparent));
		familyPopupWindow.show();
		familyPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Items are matched by their text, not by position, because the list shifts:
				// without the dismiss entry it is [manage, cancel], so position 1 would be cancel
				// rather than dismiss.
				if(view instanceof TextView){
					String itemString  = ((TextView) view).getText().toString().trim();
					if(TextUtils.equals(getString(R.string.family_apply_manage),itemString)){
						FamilyGroupApplicationFragment.start(FamilyZoneFragment.this);
						familyPopupWindow.dismiss();
					}else if(TextUtils.equals(getString(R.string.family_dismiss),itemString)){
						 presenter.showDissolveFamilyDialog(familyName);
						familyPopupWindow.dismiss();
					}else if(TextUtils.equals(getString(R.string.cancel),itemString)){
						familyPopupWindow.dismiss();
					}
				}
			}
		});
	}

	/**
	 * Submitting calls the presenter; applyJoinSuccess then marks the application as pending and
	 * redraws.
	 */
	private void applyJionFamily() {
		ApplyJoinFamilyDialog applyJoinFamilyDialog = new ApplyJoinFamilyDialog(getContext(), familyID, familyName);
		showDialog(applyJoinFamilyDialog, DialogID.APPLY_JION_FAMILY_DIALOG);
		applyJoinFamilyDialog.setOnSubmitClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				presenter.applyJoinFamilyGroup(familyID);
			}
		});
	}

	/**
	 * Two exits are offered. Applying leads to applyExitSuccess, which marks the exit as pending.
	 * Forcing leads to forceExitSuccess, which leaves the family and closes the page.
	 */
	private void applyQuitFamily() {
		ApplyQuitFamilyDialog applyQuitFamilyDialog = new ApplyQuitFamilyDialog(getContext(), familyID, familyName);
		applyQuitFamilyDialog.setOnApplyQuitClick(view -> {
			presenter.applyExitFamilyGroup(familyID);
		});
		applyQuitFamilyDialog.setOnForceQuitClick(view -> {
			presenter.forceExitFamilyGroup(familyID);
		});
		showDialog(applyQuitFamilyDialog, DialogID.APPLY_QUIT_FAMILY_DIALOG);
	}

	private void initPopupWindows() {
		String phoneSystemImageDir = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP);
		// The current time in milliseconds names the file, so each fragment instance gets its own
		// capture path under the picture temp directory.
		String time = System.currentTimeMillis() + ".jpeg";
		savedBigImg = phoneSystemImageDir + File.separator + time;
		mImageUri = UriSupportHelper.getUriForFile(getContext(), savedBigImg);
		// The popup receives the capture URI built just above.
		familyZoneFaceChangePopupWindow = new FamilyZoneFaceChangePopupWindow(getContext(), this, mImageUri);
	}

	public static void start(BaseView baseView, int currWeek, String familyId) {
		FragmentIntent intent = new FragmentIntent(FamilyZoneFragment.class);
		intent.getArguments().putString("familyID", familyId);
		intent.getArguments().putInt("week", currWeek);
		// Opens the page for a result under request code 128.
		baseView.startFragmentForResult(intent, 128);
	}

	/**
	 * Opens on this week's ranking.
	 */
	public static void start(BaseView baseView, String familyId) {
		start(baseView, 0, familyId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Two rows are taken to come before the data rows, so position 2 maps to dataList index 0;
		// header, footer and out-of-range positions fail the bounds check and do nothing.
		int index = position - 2;
		if (CollectionsUtils.isNotEmpty(dataList) && index >= 0 && index < dataList.size()) {
			if (dataList.get(index) == null) {
				return;
			}
			RespFamilyMemberWeekRankListBean.DataEntity clickedItem = dataList.get(index);
			// Opens the zone page of the clicked member's uid.
			BusinessHelper.getInstance().goZonePage(this, "" + clickedItem.getUid());
		}
	}

	@Override
	public void onItemClick(FamilyZoneItemView view) {
		switch (view.getId()) {
			case R.id.view_boss_name:
				// familyBossID comes from the entity's uid in setData.
				BusinessHelper.getInstance().goZonePage(this, familyBossID + "");
				break;
		}
	}

	@Override
	public void onSizeChange(boolean isExpanded) {
		// Shows the expand arrow only when the layout reports it is expanded.
		ivExpandShrink.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored. Camera (16) and album (17) both lead to the
		// crop screen under code 257, whose result path is then uploaded.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
				// crop result
				case 257: {
					if (data == null) {
						return;
					}
					filePath = data.getStringExtra("crop_image_path");
					presenter.upLoadPhoto(filePath, getActivity());
				}
				break;
				//选择图片后返回的数据处理
				case 17:
					fromPhotoAlbum(data);
					break;
				// camera capture result
				case 16:
					fromCamera(data);
					break;
			}
		}
	}

	/**
	 * 相机获得的情况下,来直接进行裁剪
	 */
	private void fromCamera(Intent data) {
		mImageUri = Uri.parse(mImageUri.getPath().replace("file://", ""));
		CropActivity.goToCropAct(mImageUri, savedBigImg, this, 257);
	}

	private void fromPhotoAlbum(Intent data) {
		if (data != null) {
			Uri targetUri = data.getData();
			String newPath = ImageUtil.getImagePathFromSystemPhotoUri(getContext(), targetUri);
			// The resolved path is passed as both the source URI and the path argument of the crop
			// screen.
			CropActivity.goToCropAct(Uri.parse(newPath), newPath, this, 257);
		}
	}

	@Override
	public void setData(FamilyZoneEntity entity) {
		this.entity = entity;
		// entity and familyID must be set before getMyIdentity, which reads both.
		familyID = entity.getData().getFamilyid() + "";
		userIdentity = getMyIdentity();
		familyBossID = (entity.getData().getUid() + "");
		familyName = entity.getData().getFamilyname();
		((TextView) tileBar.getTitleView()).setText(entity.getData().getFamilyname() + "");
		viewBossName.setRightTitleText(entity.getData().getNickname(), "/");
		if (headerCrown.getmHeaderIv() != null) {
			headerCrown.getmHeaderIv().setOtherCircleHolder(R.mipmap.icon_family_circle_default);
		}
		headerCrown.loadHeader(entity.getData().getLogo(), R.mipmap.icon_family_circle_default);
		// Only the boss can open the logo-change popup from the header.
		headerCrown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userIdentity == UserIdentity.FAMILY_BOSS) {
					familyZoneFaceChangePopupWindow.showPopupWindow();
				}
			}
		});
		listView.setVisibility(View.VISIBLE);
		yztvFamilyName.setText(entity.getData().getFamilyname());
		ytvGoldCupNum.setText(entity.getData().getGold() + "");
		ytvSilverCupNum.setText(entity.getData().getSilver() + "");
		ytvCopperCupNum.setText(entity.getData().getCopper() + "");

		TextView rightBtn = (TextView) tileBar.getRightView();
		// Reset to black on every render, because the ordinary-user branch can tint it with the
		// primary color and a later render would otherwise keep that tint.
		rightBtn.setTextColor(ResourceUtils.getColor(R.color.black));
		switch (userIdentity) {
			case FAMILY_BOSS:
				tileBar.setRightText(getResString(R.string.family_manage));
				flEditNotice.setVisibility(View.VISIBLE);
				break;
			// For a member whose apply state is neither default nor exit-pending, the right text
			// is left as the previous render set it.
			case FAMILY_MEMBER:
				if (entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_DEFAULT) {
					if (respFamilyConfig != null && respFamilyConfig.exit) {
						tileBar.setRightText(getResString(R.string.family_apply_quit));
					} else {
						tileBar.setRightText("");
					}
				} else if (entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_EXIT_APPLYING) {
					if (respFamilyConfig != null && respFamilyConfig.cancelexit) {
						tileBar.setRightText(getResString(R.string.cancel_exit));
					} else {
						tileBar.setRightText("");
					}
				}
				break;
			case ORDINARY_USER:
				if (entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_DEFAULT) {
					if (respFamilyConfig != null && respFamilyConfig.add) {
						// A family type of 1 hides the join action even when the config allows
						// joining.
						if(entity.getData().getFamilytype() == 1){
							tileBar.setRightText("");
						}else {
							tileBar.setRightText(getResString(R.string.apply_join_family));
							rightBtn.setTextColor(ResourceUtils.getColor(R.color.primary_color));
						}
					} else {
						tileBar.setRightText("");
					}
				} else if (entity.getIsapply() == FamilyZoneEntity.APPLY_STATE_JOIN_APPLYING) {
					tileBar.setRightText(getResString(R.string.applied));
				}
				break;
			case FAMILY_BOSS_BUT_NOT_HERE:
				tileBar.setRightText("");
				break;
			// Covers the one role with no case of its own, which gets the join action if the
			// config allows it.
			default:
				if (respFamilyConfig != null && respFamilyConfig.add) {
					tileBar.setRightText(getResString(R.string.apply_join_family));
				}else{
					tileBar.setRightText("");
				}
				break;
		}

		//家族审核中不显示任何入口
		if(FamilyGroupDataHelper.getInstance().FamilyGroupIsCheck()) {
			tileBar.setRightText("");
		}

		// An empty notice shows the placeholder and shrinks the area to 22dp. Otherwise the notice
		// is URL-decoded if it looks encoded, and the area shrinks to 76dp.
		if (StringUtils.isEmpty(entity.getData().getNotice())) {
			ytvNotice.setTextColor(ContextCompat.getColor(getContext(), R.color.gray28_color));
			ytvNotice.setText(getResString(R.string.family_no_notice));
			ivExpandShrink.setVisibility(View.GONE);
			rlExpandableLayout.shrink(DensityUtil.dip2px(getContext(), 22));
		} else {
			familyNotice = entity.getData().getNotice();
			if (URLEncodeUtils.isURLEncoded(familyNotice)) {
				familyNotice = URLEncodeUtils.decodeURL(familyNotice);
			}
			ytvNotice.setText(familyNotice);
			ytvNotice.setTextColor(getResColor(R.color.black10));
			rlExpandableLayout.shrink(DensityUtil.dip2px(getContext(), 76));
		}

		viewActivityFirst.setRightTitleText(entity.getData().getWinnum() + "", "/");
		// The presenter formats each current/total pair with the "/" separator.
		viewThisWeekActiveAnchor.setRightTitleText(presenter.getFamilyZoneItemRightText(entity.getData().getActive().getCurnum(),
				entity.getData().getActive().getTotal(), "/"), "/");
		viewThisWeekDurationLive.setRightTitleText(presenter.getFamilyZoneItemRightText(entity.getData().getLivetime().getCurnum(),
				entity.getData().getLivetime().getTotal(), "/"), "/");
		viewFamilyAnchornum.setRightTitleText(presenter.getFamilyZoneItemRightText(entity.getData().getMembernum().getCurnum(),
				entity.getData().getMembernum().getTotal(), "/"), "/");
		viewThisWeekAddAnchor.setRightTitleText(entity.getData().getAddnum() + "", "/");
		viewThisWeekSignOutAnchor.setRightTitleText(entity.getData().getExitnum() + "", "/");
		// Created once, then refreshed on every render for the stats dialog.
		if (activeAnchorAndLiveDurationEntity == null) {
			activeAnchorAndLiveDurationEntity = new RespActiveAnchorAndLiveDurationEntity();
		}
		activeAnchorAndLiveDurationEntity.setActiveCurrent(entity.getData().getActive().getCurnum());
		activeAnchorAndLiveDurationEntity.setActiveTotal(entity.getData().getActive().getTotal());
		activeAnchorAndLiveDurationEntity.setLivetimeCurrent(entity.getData().getLivetime().getCurnum());
		activeAnchorAndLiveDurationEntity.setLivetimeTotal(entity.getData().getLivetime().getTotal());
		activeAnchorAndLiveDurationEntity.setTimetips(entity.getData().getTimetips());
		activeAnchorAndLiveDurationEntity.setActivetips(entity.getData().getActivetips());
	}

	@Override
	public void upLoadPhotoSuccess(BaseBean bean) {
		// Code 1 reloads the whole zone so the new logo arrives through setData; -3 shows a
		// failure toast; other codes show nothing.
		if (bean.getCode() == 1) {
			presenter.getDataFromNet(familyID);
			ToastUtils.show(ResourceUtils.getString(R.string.change_family_logo_success));
		} else if (bean.getCode() == -3) {
			ToastUtils.show(ResourceUtils.getString(R.string.change_family_logo_fail));
		}
	}

	@Override
	public void updateNoticeSuccess() {
		// Uses the text saved at submit: empty shows the placeholder at the 22dp height, otherwise
		// the text at 76dp, matching setData.
		if (StringUtils.isEmpty(familyNotice)) {
			ytvNotice.setText(getResString(R.string.family_no_notice));
			rlExpandableLayout.shrink(DensityUtil.dip2px(getContext(), 22));
			ytvNotice.setTextColor(getResColor(R.color.gray28_color));
		} else {
			ytvNotice.setText(familyNotice);
			ytvNotice.setTextColor(getResColor(R.color.black10));
			rlExpandableLayout.shrink(DensityUtil.dip2px(getContext(), 76));
		}
		// Cleared so the next edit starts from the shown notice.
		familyNotice = "";
	}

	@Override
	public void cancelExitSuccess() {
		// Each of these success callbacks updates the cached entity and redraws without
		// refetching, so the title action changes at once.
		entity.setIsapply(FamilyZoneEntity.APPLY_STATE_DEFAULT);
		setData(entity);
	}

	@Override
	public void applyJoinSuccess() {
		entity.setIsapply(FamilyZoneEntity.APPLY_STATE_JOIN_APPLYING);
		setData(entity);
	}

	@Override
	public void applyExitSuccess() {
		entity.setIsapply(FamilyZoneEntity.APPLY_STATE_EXIT_APPLYING);
		setData(entity);
	}

	@Override
	public void forceExitSuccess() {
		entity.setIsapply(FamilyZoneEntity.APPLY_STATE_DEFAULT);
		// Clears membership locally and in the shared group helper, redraws, then closes the page.
		entity.setIsmyfamily(FamilyZoneEntity.IS_MY_FAMILY_NONE);
		FamilyGroupDataHelper.getInstance().dismissOrLeaveFamilyGroup();
		setData(entity);
		finish();
	}

	@Override
	public void upLoadPhotoFail(String msg) {
		ToastUtils.show(msg);
	}

	@Override
	public void setFamilyMemberWeekRankListData(RespFamilyMemberWeekRankListBean bean) {
		// A fresh load replaces the rows, for example after switching tabs.
		dataList.clear();
		dataList.addAll(bean.getData());
		adapter.changeData(dataList);
	}

	@Override
	public void setMoreFamilyMemberWeekRankListData(RespFamilyMemberWeekRankListBean bean) {
		// Appends a page and hands the same list back to the adapter.
		dataList.addAll(bean.getData());
		adapter.changeData(dataList);
	}

	@Override
	public void setNoMoreData() {
		footerView.showNoMore();
	}

	@Override
	public void onLastItemVisible() {
		// Shows the loading footer and fetches the next page of the current ranking.
		footerView.showGettingData();
		presenter.onLoadMoreFamilyMemberWeekRankList(familyID, week);
	}

	public UserIdentity getMyIdentity() {
		// A family leader looking at another family's zone is treated as a boss of elsewhere,
		// whatever the entity reports. Needs entity to be set.
		if(FamilyGroupDataHelper.getInstance().isIamFamilyGroupLeader() && !FamilyGroupDataHelper.getInstance().isMyFamilyGroup(familyID)) {
			return UserIdentity.FAMILY_BOSS_BUT_NOT_HERE;
		}
		if (entity.getIsmyfamily() == FamilyZoneEntity.IS_MY_FAMILY_BOSS) {
			return UserIdentity.FAMILY_BOSS;
		} else if (entity.getIsmyfamily() == FamilyZoneEntity.IS_MY_FAMILY_MEMBER) {
			return UserIdentity.FAMILY_MEMBER;
		} else if (entity.getIsmyfamily() == FamilyZoneEntity.IS_MY_FAMILY_NONE) {
			return UserIdentity.ORDINARY_USER;
		}
		// Any other membership value counts as an ordinary user.
		return UserIdentity.ORDINARY_USER;
	}
}
