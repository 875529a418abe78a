/*
 * Runs a user's zone page: a pull-to-zoom scroll view with a header, a title bar that fades in as
 * the page scrolls, and a two-tab pager below it (data and photo album) linked to a tab indicator.
 * initView asks subclasses for their views and tab fragments first, then builds the pager,
 * indicator and scroll listeners. The scroll listeners decide whether the outer scroll view or the
 * current tab's content takes a drag. Zone data arrives in two separate calls, and mergeData
 * caches each half and builds the item list for mOtherZoneNewPageFragment only once both are
 * present. Dialogs opened from the header are dismissed when the page pauses.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ecloud.pulltozoomview.JudgeNestedScrollView;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.entity.net.OtherZoneNewPageBean;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.album.fragment.AlbumFragment;
import com.ixnetor.community.ui.biz.livelist.adapter.FragmentVpAdapter;
import com.ixnetor.community.ui.biz.ranklist.fragment.GuirenDialogFragment;
import com.ixnetor.community.ui.biz.zone.contract.ZoneBaseContract$View;
import com.ixnetor.community.ui.biz.zone.view.CunstomScroolView;
import com.ixnetor.community.ui.widget.ControlScrollViewPager;
import com.ixnetor.community.ui.widget.ViewZoneGuardBeGuardedCircle;
import com.ixnetor.community.ui.widget.ViewZoneHeader;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.VoiceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LineGradientPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class ZoneBaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter>
		extends YzBaseFragment<T, M, P> implements ZoneBaseContract$View, View.OnClickListener, ViewPager.OnPageChangeListener {
	/**
	 * Shown only while the page sits at scroll percent zero; the scroll listener hides it as soon
	 * as the percent rises above zero.
	 */
	protected YzImageView mTopBg;
	/**
	 * Dereferenced in initView with no assignment there, so it must be non-null by then;
	 * initBeforeInitView, which runs first, is the hook for that.
	 */
	protected PullToZoomScrollViewEx mPullScrollView;
	protected ViewZoneHeader mZoneHeaderView;
	protected YZTitleBar mYztitleBar;
	protected MagicIndicator magicIndicator;
	protected LinearLayout mStatusBarHeightLayout;
	protected OtherZoneNewPageFragment mOtherZoneNewPageFragment;
	/**
	 * Zone owner's uid, compared with the current account uid when the rich-level view is clicked.
	 * It starts empty rather than null so those equals calls cannot throw.
	 */
	protected String userUid = "";
	private ControlScrollViewPager mFragmentVp;//控制viewpager滑动事件
	/**
	 * Starts as an empty bean so it is never null; initZoneExtraData replaces it with server data.
	 */
	protected RespZonePersonalInfoEntity.DataBean userExtraInfo = new RespZonePersonalInfoEntity.DataBean();
	protected ZoneInfoEditItemFragment mZoneInfoEditItemFragment;
	protected ZoneInfoEditAlbumNewFragment zoneInfoEditAlbumNewFragment;
	protected View ll_publish; //发布按钮
	/**
	 * Tab labels in pager order; the indicator maps title index i to pager item i, so this order
	 * must match mFragmentList.
	 */
	private final String[] TITLE = {
			ResourceUtils.getString(R.string.zone_edit_data)
			, ResourceUtils.getString(R.string.zone_edit_photo_album)
	};
	/**
	 * Filled by getTitleView in creation order and read by page position in onPageSelected.
	 */
	private List<SimplePagerTitleView> simplePagerTitleViews = new ArrayList<>();
	private SimplePagerTitleView lastSelectTitleView; //表示前一次高亮的Tab
	private FragmentVpAdapter<YzBaseFragment> mFragmentAdapter;
	/**
	 * Filled by subclasses in initFragment; the pager adapter is built on this list right after
	 * that call.
	 */
	protected List<YzBaseFragment> mFragmentList = new ArrayList<>();
	/**
	 * goAlbumView hands the album a fresh copy of this list, so later edits here do not reach an
	 * album that is already open.
	 */
	protected ArrayList<String> mPhotoUrls = new ArrayList<>();//照片相关的
	protected View mContentView;
	protected View image_view;
	protected YzTextView tv_upload;
	/**
	 * Set only by initData; until then onPageSelected returns at once, so tab bolding and the
	 * upload button wait for data.
	 */
	private ZoneDataEntity mData;
	protected int fromRoomId;
	protected boolean isFromSearch;
	protected PullToZoomScrollViewEx.InternalScrollView internalScrollView;
	protected View fl_bg;
	/**
	 * The three dialog fields are kept so onPauseInMyTask can dismiss whichever of them are
	 * showing.
	 */
	private DialogFragment mCharmDialog;
	private DialogFragment mRichManDialog;
	private ZoneGiftReceiveDialogFragment mGiftDialog;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Must run first so subclasses can set mPullScrollView, mYztitleBar,
		// mStatusBarHeightLayout and userUid before the steps below use them.
		initBeforeInitView();
		EventBus.get().register(this);
		mZoneHeaderView = new ViewZoneHeader(this, activity);
		mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_zone_base_content, null,
				false);
		mContentView.setFocusable(false);
		final int screenWidth = ScreenUtils.getScreenWidth(activity);
		// The header keeps a 375:268 width-to-height ratio; a 1080 px wide screen gives
		// 1080*268/375 = 771 px after integer division.
		final int headerHeight = screenWidth * 268 / 375;
		mPullScrollView.setHeaderViewSize(screenWidth, headerHeight);
		mPullScrollView.setOnControlSlideListener(new PullToZoomScrollViewEx.OnControlSlideListener() {
		});
		// Called before the adapter is created, because the adapter takes mFragmentList as it
		// stands, and parentCanScroll and onPageSelected read the fragment fields set here.
		initFragment();

		magicIndicator = (MagicIndicator) mContentView.findViewById(R.id.magic_indicator);
		mFragmentVp = (ControlScrollViewPager) mContentView.findViewById(R.id.vp_zone);
		mFragmentAdapter = new FragmentVpAdapter(fragmentManager, mFragmentList);
		mFragmentVp.setAdapter(mFragmentAdapter);
		// Lets onPageSelected update tab typefaces and the upload button on every page change.
		mFragmentVp.addOnPageChangeListener(this);
		// Needs mFragmentVp already found, since it binds the indicator to that pager.
		initMagicIndicator();

		internalScrollView = (PullToZoomScrollViewEx.InternalScrollView) mPullScrollView.getPullRootView();
		internalScrollView.setFillViewport(true);
		// Returns whether the outer scroll view may scroll, based on the current tab's content
		// position.
		internalScrollView.setOnBeforeScrollListener(new JudgeNestedScrollView.OnBeforeScrollListener() {
			@Override
			public boolean parentCanScroll() {
				switch (mFragmentVp.getCurrentItem()){
					case 0:
						ZoneInfoEditItemFragment zoneInfoEditItemFragment = ZoneBaseFragment.this.mZoneInfoEditItemFragment;
						if(zoneInfoEditItemFragment!=null){
							CunstomScroolView scrollView = zoneInfoEditItemFragment.getScrollView();
							int h = scrollView != null ? scrollView.getHeight() : 0;
							// Tab 0 defers to its inner scroll view only when that view is taller
							// than screen width minus 40 dp minus the top bar height. With a 1080
							// px width, 120 px for 40 dp and a 144 px bar, max is 816: a 900 px
							// view lets the parent scroll only while isTop is true, while a 700 px
							// view always lets it scroll.
							int max = (int) (ScreenUtils.getScreenWidth(getContext())
									- DensityUtil.dip2px(40.0f)
									- ResourceUtils.getDimensionPixel(R.dimen.topbar_height));
							if(scrollView!=null && h-max>0){
								if(scrollView.isTop){
									return true;
								}else{
									return false;
								}
							}else{
								return true;
							}
						}
						// Reached only when the data fragment is null, which falls through to
						// false, so the outer view does not scroll.
						break;
					case 1:
						// Tab 1 lets the parent scroll when the album adapter is empty, or when
						// the first visible item is position 0 and its top sits exactly at 0.
						RecyclerView recycle = zoneInfoEditAlbumNewFragment.getRecycle();
						GridLayoutManager layoutManager = (GridLayoutManager) recycle.getLayoutManager();
						int position = layoutManager.findFirstVisibleItemPosition();

						let:
						{
							int count = (recycle != null && recycle.getAdapter() != null) ? recycle.getAdapter().getItemCount() : 0;
							return ((recycle != null && recycle.getAdapter() != null && (count == 0)) ||
									(layoutManager.findViewByPosition(position) != null && layoutManager
											.findViewByPosition(position).getTop() == 0) && (position == 0));
						}
				}

				// Any other page index gives false as well.
				return false;
			}
		});


		// The bar is given a white background and then alpha 0, so it starts transparent and the
		// scroll listener only has to change the alpha.
		mYztitleBar.getTitleBarBg().setBackgroundColor(getResources().getColor(R.color.white));
		mYztitleBar.getTitleBarBg().getBackground().setAlpha(0);


		internalScrollView.setOnScrollViewChangedListener((l, scrollViewY, oldl, oldt) -> {
			float topViewHeight = mZoneHeaderView.getHeight();
			// In this class setContralScrollview does nothing; an override receives true only when
			// the offset exactly equals header height minus title bar height, and false on every
			// other scroll.
			if (scrollViewY == (topViewHeight - mYztitleBar.getHeight())) {//如果到顶了，解禁viewpager滚动
				ZoneBaseFragment.this.setContralScrollview(true);
			} else {
				ZoneBaseFragment.this.setContralScrollview(false);
			}
			// The percent is the scroll offset over header view height minus inner header height
			// minus bar height, capped at 1. With 900, 600 and 150 the span is 150, so a 30 px
			// scroll gives 0.2, 75 px gives 0.5 and 300 px is capped at 1.
			float percent = scrollViewY / (topViewHeight - mZoneHeaderView.getHeader().getHeight() - mYztitleBar.getHeight());
			percent = percent > 1 ? 1.0f : percent;
			LogUtils.debug("kiwi " + "ScrollVievControlSlide mZoneHeaderView 头部滚动情况：" + scrollViewY + ", 头部高度: " + topViewHeight + ", 计算要滚动的高度：" + (topViewHeight - mYztitleBar.getHeight()));

			// At exactly 0.2 the title stays hidden with the light icons; only the
			// OtherZonePageFragment subclass also swaps the right icon.
			if (percent > 0.2) {
				mYztitleBar.setTitleVisible(View.VISIBLE);
				mYztitleBar.setLeftIcon(R.mipmap.icon_zone_back_black);
				if (ZoneBaseFragment.this instanceof OtherZonePageFragment) {
					mYztitleBar.setRightIcon(R.mipmap.icon_zone_more_black);
				}
			} else {
				mYztitleBar.setTitleVisible(View.INVISIBLE);
				mYztitleBar.setLeftIcon(R.mipmap.icon_zone_back_while);
				if (ZoneBaseFragment.this instanceof OtherZonePageFragment) {
					mYztitleBar.setRightIcon(R.mipmap.icon_zone_more_while);
				}
			}

			if (percent > 0.0) {
				if (mTopBg != null) {
					mTopBg.setVisibility(View.INVISIBLE);
				}
			} else {
				if (mTopBg != null) {
					mTopBg.setVisibility(View.VISIBLE);
				}
			}


			Drawable titleBarBg = mYztitleBar.getTitleBarBg().getBackground();
			// The same alpha goes to the title bar and the status bar strip; 0.5 gives (int)127.5
			// = 127 and 1 gives fully opaque 255.
			titleBarBg.setAlpha((int) (percent * 255));
			mStatusBarHeightLayout.getBackground().setAlpha((int) (percent * 255));

		});


		// Gets userUid as it is at this moment; strings are immutable, so a later change to
		// userUid does not reach this dialog.
		mGiftDialog = ZoneGiftReceiveDialogFragment.newInstance(userUid);

		AtomicInteger scroll = new AtomicInteger();
		int i = scroll.getAndIncrement();

	}

	/**
	 * Package-private, so only subclasses in this package can implement it; it runs before
	 * anything else in initView.
	 */
	abstract void initBeforeInitView();

	/**
	 * Must add the tab fragments to mFragmentList in TITLE order and set the data and album
	 * fragment fields.
	 */
	protected abstract void initFragment();


	/**
	 * Called on every scroll change of the outer view; overriding it is how a subclass locks or
	 * unlocks pager swiping.
	 */
	public void setContralScrollview(boolean isKeyboardScrollview) {

	}


	/**
	 * Passes null for the home data so mergeData keeps any home data it has already cached.
	 */
	protected void initZoneExtraData(RespZonePersonalInfoEntity.DataBean extra) {
		this.userExtraInfo = extra;
		mergeData(null, extra);
	}

	/**
	 * Returns silently when the result or its data is null; this method fills the header and the
	 * guard and rich-level views but does not call mergeData.
	 */
	protected void initData(ZoneHomeDataEntity result) {
		if (result == null) {
			return;
		}
		if (result.getData() == null) {
			return;
		}

		mData = result.getData();
		mData.getUid();

		// The header also gets the search and room origin values, which only the caller sets.
		mZoneHeaderView.initZoneHeaderData(result.getData(), userUid, isFromSearch, fromRoomId);

		// 守护圈
		ViewZoneGuardBeGuardedCircle guardBeGuardCircle = new ViewZoneGuardBeGuardedCircle(
				getContext(), true);
		// Opens the guard list for the zone owner and keeps the dialog in mCharmDialog so a pause
		// can dismiss it.
		guardBeGuardCircle.setOnClickListener(v -> {
			if (mData != null) {
				mCharmDialog = GuirenDialogFragment.newInstance(mData.getUid() + "", false, true, ZoneBaseFragment.this);
				mCharmDialog.show(getBaseActivity().getSupportFragmentManager(), "GuirenDialogFragment");
			}
		});

		View layout_rich_level_view = LayoutInflater.from(getContext()).inflate(R.layout.view_rich_level_stroke, null, false);
		YzImageView yziv_rich_level_crown = (YzImageView) layout_rich_level_view.findViewById(R.id.yziv_rich_level_crown);
		YzImageView iv_user_face = (YzImageView) layout_rich_level_view.findViewById(R.id.iv_user_face);
		// With a rich guard present, its level sets the crown and level text, and its face or a
		// round placeholder fills the avatar.
		if (null != mData.getRichguard()) {
			YzTextView rank_levelTv = (YzTextView) layout_rich_level_view.findViewById(R.id.rank_level_tv);
			LevelManagerUtils.getInstance().updateLevelCrown(mData.getRichguard().getLevel(), yziv_rich_level_crown, rank_levelTv);
			if (StringUtils.isNotEmpty(mData.getRichguard().getFace())) {
				ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mData.getRichguard().getFace()),
						iv_user_face, R.mipmap.default_place_holder_circle);
			} else {
				iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
			}
			// A rich guard uid below -10000 shows the icon_mysterious_man image instead of the
			// level crown and hides the level text.
			if (mData.getRichguard().getUid() < -10000) {
				yziv_rich_level_crown.setImageResource(R.mipmap.icon_mysterious_man);
				rank_levelTv.setVisibility(View.GONE);
			}
		} else {
			// With no rich guard, resource 0 clears the crown and the avatar shows the
			// placeholder.
			yziv_rich_level_crown.setImageResource(0);
			iv_user_face.setImageResource(R.mipmap.default_place_holder_circle);
		}
		//土豪榜
		layout_rich_level_view.setOnClickListener(v -> {
			// On the viewer's own zone, a present rich guard opens GuardDialogFragment and an
			// absent one shows the empty-list toast. On another user's zone, the rich guard's own
			// zone page opens instead.
			if (userUid.equals(AccountInfoUtils.getCurrentUid())) {
				if (mData.getRichguard() != null) {
					if (userUid.equals(AccountInfoUtils.getCurrentUid())) {
						mRichManDialog = GuardDialogFragment.newInstance(userUid);
						mRichManDialog.show(activity.getSupportFragmentManager(), "GuardDialogFragment");
					} else {
						BusinessHelper.getInstance().goZonePage(ZoneBaseFragment.this, mData.getRichguard().getUid() + "");
					}

				} else {
					ToastUtils.show(getResString(R.string.rank_guard_empty_tips));
				}
			} else {
				if (mData.getRichguard() != null) {
					// A rankhide of 1 blocks opening that guard's page and shows a toast instead.
					if (mData.getRichguard().getRankhide() == 1) {
						ToastUtils.show("该用户已隐榜，无法查看");
						return;
					}
					BusinessHelper.getInstance().goZonePage(ZoneBaseFragment.this, mData.getRichguard().getUid() + "");
				} else {
					ToastUtils.show(getResString(R.string.rank_guard_empty_tips));
				}
			}
		});

	}

	@Override
	public void requestZonePersonalFail() {
	}

	@Override
	public void requestZonePersonalInfoSuc(RespZonePersonalInfoEntity result) {
		// A null data part is ignored, but result itself must not be null.
		if (result.getData() != null) {
			RespZonePersonalInfoEntity.DataBean data = result.getData();
			initZoneExtraData(data);
		}
	}


	/**
	 * The album opens only after read-storage permission is granted, and the photo list is copied
	 * when the callback runs, not when this method is called; a denial shows a toast.
	 */
	protected void goAlbumView(int position, String url, boolean from_flag) {
		PermissionMananger.getInstances().requestReadExternalStorage(granted -> {
			if (granted) {
				FragmentIntent intent = new FragmentIntent(AlbumFragment.class);
				ArrayList<String> list = new ArrayList<>();
				list.addAll(mPhotoUrls);

				intent.putStringArrayList("images", list);

				intent.putInt("position", position);
				intent.putString("url", url);
				intent.putBoolean("from_flag", from_flag);
				startFragment(intent);
			} else {
				ToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
			}
		}, getBaseActivity());
	}

	/**
	 * 跳转粉丝列表
	 */
	protected void goFenSiFragment(String user_id) {
		FragmentIntent intent = new FragmentIntent(ZoneFenSiListFragment.class);
		// The id travels under the literal key "user_id", which the list fragment has to read back
		// with the same key.
		intent.putString("user_id", user_id);
		startFragment(intent);
	}

	/**
	 * 跳转关注列表
	 */
	protected void getTakeCareedFragment(String user_id) {
		FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
		intent.putString(TakeCareContainerFragment.USER_ID, user_id);
		startFragment(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any playback in the shared VoiceUtils instance so audio from this page does not
		// outlive it.
		VoiceUtils.getInstance().stopPlayVoice();
	}

	@Override
	public void onPauseInMyTask() {
		super.onPauseInMyTask();

		// A non-null fragment manager means the dialog is still attached. dismissAllowingStateLoss
		// avoids the exception a plain dismiss can throw once state has been saved.
		if (mGiftDialog != null && mGiftDialog.getFragmentManager() != null) {
			mGiftDialog.dismissAllowingStateLoss();
		}

		if (mRichManDialog != null && mRichManDialog.getFragmentManager() != null) {
			mRichManDialog.dismissAllowingStateLoss();
		}

		if (mCharmDialog != null && mCharmDialog.getFragmentManager() != null) {
			mCharmDialog.dismissAllowingStateLoss();
		}
	}


	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if(mData==null)return;
		// Relies on simplePagerTitleViews holding one title per page in index order.
		TextView textView = simplePagerTitleViews.get(position);

		// Bolds the newly selected title and resets the previous one; selecting the same title
		// again changes nothing.
		if (textView != null && !textView.equals(lastSelectTitleView)) {
			textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			if (lastSelectTitleView != null) {
				lastSelectTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			lastSelectTitleView = (SimplePagerTitleView) textView;
		}

		// The data tab resets the new-page list and, on the viewer's own zone, hides the publish
		// frame.
		if (position == 0) {
			if (mOtherZoneNewPageFragment != null) {
				mOtherZoneNewPageFragment.resetRecyleviewState();
			}
			if (AccountInfoUtils.isMe(mData.getUid())) {
				if (fl_bg != null) {
					fl_bg.setVisibility(View.GONE);
				}
			}
		}
		// The album tab shows the upload button only on the viewer's own zone, and each visit
		// replaces the click listener with one that calls the album fragment's publish action.
		if (position == 1) {
			zoneInfoEditAlbumNewFragment.resetRecyleviewState();
			if (AccountInfoUtils.isMe(mData.getUid())) {//上传按钮只对自己可见
				if (fl_bg != null) {
					fl_bg.setVisibility(View.VISIBLE);
					image_view.setVisibility(View.GONE);
					tv_upload.setText("上传");
					ll_publish.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							zoneInfoEditAlbumNewFragment.onPublishClick();
						}
					});
				}
			}
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Builds one colour-changing title per TITLE entry, in adjust mode so the titles share the
	 * indicator width, plus a gradient underline.
	 */
	private void initMagicIndicator() {
		final List<String> finalTitleList = Arrays.asList(TITLE);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return finalTitleList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
				colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				colorTransitionPagerTitleView.setNormalSize(15);
				colorTransitionPagerTitleView.setSelectSize(18);
				colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.color_indicator_text_no));
				colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.color_indicator_text_select));
				int padding = DensityUtil.dip2px(getContext(), 0.0f);
				colorTransitionPagerTitleView.setViewPadding(padding, padding, padding, padding);
				colorTransitionPagerTitleView.setText(finalTitleList.get(index));
				// Index 0 starts as the highlighted title, so the first tab is bold before any
				// page event arrives.
				if (index == 0) {
					lastSelectTitleView = colorTransitionPagerTitleView;
				}
				simplePagerTitleViews.add(colorTransitionPagerTitleView);
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping a title jumps the pager, and onPageSelected then updates the
						// typefaces.
						mFragmentVp.setCurrentItem(index);
					}
				});
				if (lastSelectTitleView != null) {
					lastSelectTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LineGradientPagerIndicator indicator = new LineGradientPagerIndicator(context);
				// In exact mode the underline keeps the fixed 60 dp width set below rather than
				// following the title width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
				indicator.setLineWidth(UIUtil.dip2px(context, 60.0));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				int startColor = ResourceUtils.getColor(R.color.indicator_new_color_start);
				int endColor = ResourceUtils.getColor(R.color.indicator_new_color_end);
				indicator.setColors(new int[]{startColor, endColor});
				return indicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// Keeps the indicator moving with the pager's swipes and selection.
		ViewPagerHelper.bind(magicIndicator, mFragmentVp);
	}


	/**
	 * Cached halves for mergeData; each stays null until some call supplies it.
	 */
	ZoneHomeDataEntity result = null;
	RespZonePersonalInfoEntity.DataBean extra = null;

	/**
	 * A null argument keeps the cached value, so the two halves can arrive in either order;
	 * nothing is built until both are non-null, and later calls rebuild the list with the newest
	 * halves.
	 */
	public void mergeData(ZoneHomeDataEntity result1, RespZonePersonalInfoEntity.DataBean extra1) {
		if (result1 != null) {
			this.result = result1;
		}
		if (extra1 != null) {
			this.extra = extra1;
		}
		if (result == null || extra == null) {
			return;
		}
		// Any exception in the build is only logged, so the list fragment keeps what it showed
		// before.
		try {
			//头部简略信息
			mYztitleBar.setTitleText(result.getData().getNickname());
			// The title text is set but hidden; the scroll listener shows it once the percent
			// passes 0.2.
			mYztitleBar.setTitleVisible(View.INVISIBLE);

			//主页更多信息
			OtherZoneNewPageBean otherZoneNewPageBean = new OtherZoneNewPageBean();
			otherZoneNewPageBean.setData(new ArrayList<>());

			OtherZoneNewPageBean.ItemData grangeItem = new OtherZoneNewPageBean.ItemData();
			// Each item gets a type number and only the fields its row needs.
			grangeItem.setItemType(1);
			grangeItem.setGuardBean(result.getData().getGuard());
			grangeItem.setCharm(result.getData().getCharm());
			grangeItem.setUid(result.getData().getUid());
			grangeItem.setRichguardBean(result.getData().getRichguard());
			grangeItem.setRich(result.getData().getRich());


			OtherZoneNewPageBean.ItemData honor = new OtherZoneNewPageBean.ItemData();
			honor.setAchievement(result.getData().getAchievement());
			honor.setItemType(36);

			OtherZoneNewPageBean.ItemData infoItem = new OtherZoneNewPageBean.ItemData();
			infoItem.setItemType(35);
			infoItem.setBirth(extra.getBirth());
			infoItem.setConstellation(extra.getConstellation());
			infoItem.setHeight(extra.getHeight());
			infoItem.setWeight(extra.getWeight());
			infoItem.setSchool(extra.getSchool());
			infoItem.setSalary(extra.getSalary());
			infoItem.setSign(extra.getSign());


			OtherZoneNewPageBean.ItemData moreItem = new OtherZoneNewPageBean.ItemData();
			moreItem.setItemType(5);
			moreItem.setUid(result.getData().getUid());

			OtherZoneNewPageBean.ItemData voiceItem = new OtherZoneNewPageBean.ItemData();
			voiceItem.setItemType(6);
			voiceItem.setAuth(extra.getAuth());


			OtherZoneNewPageBean.ItemData userNameItem = new OtherZoneNewPageBean.ItemData();
			userNameItem.setItemType(8);
			userNameItem.setNickname(result.getData().getNickname());

			OtherZoneNewPageBean.ItemData addressItem = new OtherZoneNewPageBean.ItemData();
			addressItem.setItemType(9);
			addressItem.setAddr(result.getData().getAddr());

			OtherZoneNewPageBean.ItemData sexItem = new OtherZoneNewPageBean.ItemData();
			sexItem.setItemType(10);
			sexItem.setSex(OtherZoneNewPageBean.getSexStr(result.getData().getSex()));

			OtherZoneNewPageBean.ItemData ageItem = new OtherZoneNewPageBean.ItemData();
			ageItem.setItemType(11);
			ageItem.setAge(result.getData().getAge());

			OtherZoneNewPageBean.ItemData brithItem = new OtherZoneNewPageBean.ItemData();
			brithItem.setItemType(12);
			brithItem.setBirth(extra.getBirth());

			OtherZoneNewPageBean.ItemData statItem = new OtherZoneNewPageBean.ItemData();
			statItem.setItemType(13);
			// Birth is split on "-", and the second and third parts are passed as month and day:
			// "1995-08-23" gives getConstellation(8, 23). Fewer than three parts leaves the
			// constellation unset, and a non-numeric part throws NumberFormatException, which the
			// catch below logs.
			if (extra.getBirth() != null) {
				String[] split = extra.getBirth().split("-");
				if (split.length >= 3) {
					statItem.setConstellation(DateUtils.getConstellation(Integer.valueOf(split[1]), Integer.valueOf(split[2])));
				}
			}

			OtherZoneNewPageBean.ItemData heightItem = new OtherZoneNewPageBean.ItemData();
			heightItem.setItemType(14);
			heightItem.setHeight(extra.getHeight());

			OtherZoneNewPageBean.ItemData weightItem = new OtherZoneNewPageBean.ItemData();
			weightItem.setItemType(15);
			weightItem.setWeight(extra.getWeight());

			OtherZoneNewPageBean.ItemData xueliItem = new OtherZoneNewPageBean.ItemData();
			xueliItem.setItemType(16);
			xueliItem.setSchool(extra.getSchool());

			OtherZoneNewPageBean.ItemData monneyItem = new OtherZoneNewPageBean.ItemData();
			monneyItem.setItemType(17);
			monneyItem.setSalary(extra.getSalary());

			OtherZoneNewPageBean.ItemData signItem = new OtherZoneNewPageBean.ItemData();
			signItem.setItemType(18);
			signItem.setSign(extra.getSign());

			// The sixteen items are added in this fixed order, and the list goes to setData in
			// that order.
			otherZoneNewPageBean.getData().add(grangeItem);
			otherZoneNewPageBean.getData().add(honor);
			otherZoneNewPageBean.getData().add(infoItem);
			otherZoneNewPageBean.getData().add(moreItem);
			otherZoneNewPageBean.getData().add(voiceItem);
			otherZoneNewPageBean.getData().add(userNameItem);
			otherZoneNewPageBean.getData().add(addressItem);
			otherZoneNewPageBean.getData().add(sexItem);
			otherZoneNewPageBean.getData().add(ageItem);
			otherZoneNewPageBean.getData().add(brithItem);
			otherZoneNewPageBean.getData().add(statItem);
			otherZoneNewPageBean.getData().add(heightItem);
			otherZoneNewPageBean.getData().add(weightItem);
			otherZoneNewPageBean.getData().add(xueliItem);
			otherZoneNewPageBean.getData().add(monneyItem);
			otherZoneNewPageBean.getData().add(signItem);

			// If initFragment left this field null, the resulting exception is caught and only
			// logged.
			mOtherZoneNewPageFragment.setData(otherZoneNewPageBean);
		} catch (Exception e) {
			LogUtils.debug("kiwi " + e.getMessage());
		}
	}
}
