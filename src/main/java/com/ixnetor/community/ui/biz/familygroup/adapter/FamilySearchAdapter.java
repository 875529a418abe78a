/*
 * Shows family search results in the family list's row layout, with one view type and no refresh
 * row. Each row shows the logo, name, leader and level, a join button and an applied label, and
 * always hides the family-type icon. Tapping join opens a dialog whose submit sends the join
 * request. A successful reply marks the row applied and rebinds the list, while any failing reply
 * only shows its own detail. Tapping a row opens that family's zone.
 */
package com.ixnetor.community.ui.biz.familygroup.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.fragment.FamilyZoneFragment;
import com.ixnetor.community.ui.biz.familygroup.view.ApplyJoinFamilyDialog;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class FamilySearchAdapter extends BaseRecyclerAdapter<FamilyGroupBean> {

	/**
	 * Set through updateJoinButton and false until then, so join buttons start hidden.
	 */
	private boolean displayJoinButton;
	private boolean isFamilyGroupLeader;
	/**
	 * Provides the context, shows the join dialog, and is the host passed when opening a family
	 * zone.
	 */
	BaseView view;

	/**
	 * Rebinds every row, because each row's join button depends on this flag.
	 */
	public void updateJoinButton(boolean display) {
		displayJoinButton = display;
		notifyDataSetChanged();
	}

	public FamilySearchAdapter(BaseView view, boolean isFamilyGroupLeader) {
		super(view.getContext());
		this.isFamilyGroupLeader = isFamilyGroupLeader;
		this.view = view;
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
				ImageView type_iv = (YzImageView) holder.get(R.id.yziv_family_type);
				// getItemCount counts only results here, so this test picks the last result; that
				// row gets the full-width divider and every other row gets the short one.
				if (position == getItemCount() - 1) {
					holder.get(R.id.line_short).setVisibility(View.GONE);
					holder.get(R.id.line_long).setVisibility(View.VISIBLE);
				} else {
					holder.get(R.id.line_short).setVisibility(View.VISIBLE);
					holder.get(R.id.line_long).setVisibility(View.GONE);
				}
				// The family-type icon is hidden for every search result.
				type_iv.setVisibility(View.GONE);
				// Needs join display enabled, the user not a leader, no earlier application and a
				// family type other than 1; for example, isapply 1 hides it.
				tv_join.setVisibility(displayJoinButton // 判断能否显示加入家族按钮
						&& !isFamilyGroupLeader // 判断自己是否是队长,如果是,不要显示加入家族按钮
						&& item.isapply != 1        // 判断是否已经申请过
						&& item.familytype != 1  // 家族类型为1时不显示
						? View.VISIBLE : View.GONE);

				// Shown for any isapply other than 0, independent of displayJoinButton.
				tv_applied.setVisibility(!isFamilyGroupLeader && item.isapply != 0 ? View.VISIBLE : View.GONE);
				ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.logo), iv_logo);
				tv_group_name.setText(item.familyname);
				// Both the leader's name and level come from item.member, so each result needs a
				// member object.
				tv_boss_name.setText(ResourceUtils.getString(R.string.family_leader) + item.member.nickname);
				ctv_lev.setTextContent(item.member.timelevel + "");

				tv_join.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog receives the family id as a string and the family name.
						ApplyJoinFamilyDialog dialog = new ApplyJoinFamilyDialog(view.getContext(), "" + item.familyid,
								item.familyname);
						dialog.setOnSubmitClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								HttpUtils.requestJoinFamily("" + item.familyid)
										.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
											@Override
											public void onSuccess(BaseBean bean) {
												// Runs before the success check, so the config is
												// given every reply whatever its code.
												FamilyConfigHelper.getInstance().updateConfigIfNeed(bean);
												if (bean.httpRequestSuccess()) {
													ToastUtils.show(R.string.apply_succ);
													// Marks the row applied locally and rebinds the
													// list, so the join button hides.
													item.isapply = 1;
													notifyDataSetChanged();
												} else {
													// Unlike the family list, no failing code gets
													// special handling here; every failure just shows
													// the reply's detail.
													bean.toastDetail();
												}
											}

											@Override
											public void onFailed(Throwable e) {
												super.onFailed(e);
												// Failures with no reply at all show a generic
												// network error after the base handling.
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
						// Opens the family's zone, passing the id as a string.
						FamilyZoneFragment.start(view, item.familyid + "");
					}
				});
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

		}
		// Only type 0 is ever requested, because getItemViewType always returns 0.
		return null;
	}

	@Override
	public int getItemViewType(int position) {
			return 0;
	}

}
