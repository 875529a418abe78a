/*
 * Shows a list of families with a logo, name, leader, level, join button and applied label for
 * each, plus an optional trailing row that holds a manual refresh button. getItemCount,
 * getItemViewType and onCreateView agree on type 0 for families and type 1 for that trailing slot,
 * which exists only when isShowRefreshButton is set. Tapping join opens a dialog, and its submit
 * sends the join request, then marks the row applied on success. Tapping a row opens that family's
 * zone. startAnima and stopAnima spin the refresh icon and act only once the refresh row has been
 * bound.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupBean;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.FamilyGroupHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.familygroup.view.ApplyJoinFamilyDialog;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class FamilyGroupListAdapter extends BaseRecyclerAdapter<FamilyGroupBean> {

	/**
	 * Set through updateJoinButton and false until then, so join buttons stay hidden until it is
	 * called.
	 */
	private boolean displayJoinButton;
	/**
	 * When true, neither the join button nor the applied label is shown.
	 */
	private boolean isFamilyGroupLeader;
	private OnClickRefreshListener mOnClickRefreshListener;
	private boolean isShowRefreshButton = false;//是否显示手动刷新按钮
	/**
	 * Captured when the refresh row binds and used by startAnima and stopAnima; it is null until
	 * that row has been bound.
	 */
	private YzImageView mAnimRefresh;
	/**
	 * Loaded again each time the refresh row binds; startAnima plays the most recently loaded
	 * instance.
	 */
	private Animation mAnimation = null;
	/**
	 * Provides the context, shows the join dialog, and is the host passed when opening a family
	 * zone or the identity check.
	 */
	BaseView view;

	/**
	 * Rebinds every row, because each row's join button depends on this flag.
	 */
	public void updateJoinButton(boolean display) {
		displayJoinButton = display;
		notifyDataSetChanged();
	}

	public FamilyGroupListAdapter(BaseView view, boolean isFamilyGroupLeader, boolean isShowRefreshButton) {
		super(view.getContext());
		this.isFamilyGroupLeader = isFamilyGroupLeader;
		this.isShowRefreshButton = isShowRefreshButton;
		this.view = view;
	}

	public interface OnClickRefreshListener {
		void onClick(int position);
	}

	@Override
	public int getItemCount() {
		// One extra slot is counted for the trailing row only when the refresh button is on. For
		// example, 10 families give 11 items, and position 10 is that slot.
		return mData == null ? 0 : mData.size() + (isShowRefreshButton ? 1 : 0);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final FamilyGroupBean item, int position) {
		int type = holder.getItemViewType();
		switch (type) {
			case 0:
				YzImageView iv_logo = (YzImageView) holder.get(R.id.yiv_group_logo);
				TextView tv_group_name = (YzTextView) holder.get(R.id.ytv_family_name);
				TextView tv_boss_name = (YzTextView) holder.get(R.id.ytv_family_boss_name);
				CircleTextView ctv_lev = (CircleTextView) holder.get(R.id.ctv_lev);
				TextView tv_join = (YzTextView) holder.get(R.id.yztv_apply_join);
				TextView tv_applied = (YzTextView) holder.get(R.id.yztv_applied);
				YzImageView type_iv = (YzImageView) holder.get(R.id.yziv_family_type);
				// Compared against the family count, so this matches the last family and never the
				// trailing slot.
				if (position == mData.size() - 1) {
					holder.get(R.id.line_short).setVisibility(View.GONE);
					holder.get(R.id.line_long).setVisibility(View.VISIBLE);
				} else {
					holder.get(R.id.line_short).setVisibility(View.VISIBLE);
					holder.get(R.id.line_long).setVisibility(View.GONE);
				}
				// Shown only when all four tests pass; for example, an item with isapply 1 keeps
				// the button hidden even when displayJoinButton is true.
				tv_join.setVisibility(displayJoinButton // 判断能否显示加入家族按钮
						&& !isFamilyGroupLeader // 判断自己是否是队长,如果是,不要显示加入家族按钮
						&& item.isapply != 1        // 判断是否已经申请过
						&& item.familytype != 1  // 家族类型为1时不显示
						? View.VISIBLE : View.GONE);

				// Shown for any isapply other than 0, whatever displayJoinButton is.
				tv_applied.setVisibility(!isFamilyGroupLeader && item.isapply != 0 ? View.VISIBLE : View.GONE);
				ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.logo), iv_logo);
				tv_group_name.setText(item.familyname);
				// The leader's name and level both come from item.member, so each family bound
				// here needs a member object.
				tv_boss_name.setText(ResourceUtils.getString(R.string.family_leader) + item.member.nickname);
				ctv_lev.setTextContent(item.member.timelevel + "");

				tv_join.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ApplyJoinFamilyDialog dialog = new ApplyJoinFamilyDialog(view.getContext(), "" + item.familyid,
								item.familyname);
						dialog.setOnSubmitClickListener(new View.OnClickListener() {//点击提交申请加入家族接口请求

							@Override
							public void onClick(View v) {
								// The request is sent on submit. On success the row is marked
								// applied locally and the list is rebound, which hides the
								// join button.
								HttpUtils.requestJoinFamily("" + item.familyid)//申请加入家族请求
										.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
											@Override
											public void onSuccess(BaseBean bean) {
												// Runs before the success check, so the config is
												// given every reply whatever its code.
												FamilyConfigHelper.getInstance().updateConfigIfNeed(bean);
												if (bean.httpRequestSuccess()) {//申请加入家族请求成功的回调
													ToastUtils.show(R.string.apply_succ);
													item.isapply = 1;
													notifyDataSetChanged();
												} else {
													// Code -8532 calls goToVerifyIdentity with the host
													// view, -8533 shows the wait-verify tip, and any
													// other failing code shows the reply's own detail.
													if (bean.code == -8532) {//没有认证视频，去认证
														FamilyGroupHelper.getInstance().goToVerifyIdentity(view);
													} else if (bean.code == -8533) {//等待认证
														ToastUtils.show(ResourceUtils.getString(R.string
																.join_family_group_wait_verify_tips));

													} else {
														bean.toastDetail();
													}
												}
											}

											@Override
											public void onFailed(Throwable e) {
												super.onFailed(e);
												// Failures with no reply at all land here and show a
												// generic network error after the base handling.
												YzToastUtils.showNetWorkError();
											}
										});
							}
						});
						view.showDialog(dialog, DialogID.JOIN_FAMILY);
					}
				});

				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						FamilyZoneFragment.start(view, item.familyid + "");
					}
				});
				break;

			case 1:
				//手动刷新
				final RelativeLayout rl_refresh = (RelativeLayout) holder.get(R.id.rl_refresh);
				mAnimRefresh = (YzImageView) holder.get(R.id.img_anim);
				rl_refresh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnClickRefreshListener != null) {
							// Passes the position the refresh row had when bound, which equals the
							// family count.
							mOnClickRefreshListener.onClick(position);
						}
					}
				});
				// A linear interpolator makes the rotation turn at a constant speed.
				mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
				LinearInterpolator lin = new LinearInterpolator();
				mAnimation.setInterpolator(lin);
				break;

			default:
				break;
		}
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
				return mInflater.inflate(R.layout.item_family_group_list, parent, false);
			case 1:
				return mInflater.inflate(R.layout.item_family_group_list_refresh_button, parent, false);
		}
		// Any other type gets no view; getItemViewType only produces 0 and 1.
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		//列表末尾显示手动刷新按钮
		if (mData.size() == position && isShowRefreshButton) {
			return 1;
		} else {
			return 0;
		}
	}


	/**
	 * Does nothing until the refresh row has been bound, because mAnimRefresh is null before then.
	 */
	public void startAnima() {
		if (mAnimRefresh != null) {
			mAnimRefresh.startAnimation(mAnimation);
		}
	}


	/**
	 * Clears the animation on the icon captured at the last refresh-row bind, if there is one.
	 */
	public void stopAnima() {
		if (mAnimRefresh != null) {
			mAnimRefresh.clearAnimation();
		}
	}

	public void setOnClickRefreshListener(OnClickRefreshListener listener) {
		mOnClickRefreshListener = listener;
	}
}
