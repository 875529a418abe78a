/*
 * Renders system notification messages as RecyclerView rows, where each message's numeric type
 * picks both a row layout and a bind routine. getItemViewType turns the type into a layout
 * resource ID, or into 0 or 1 for rows built in code. onCreateView turns that value into a view,
 * and onBindViewHolder casts the message to its subclass and passes it to a matching bind method.
 * Each bind method fills texts, colors placeholder values and wires click handlers. The handlers
 * navigate through the shared baseView, or send family, transfer and reminder requests through
 * HttpUtils and report the result with toasts.
 */
package com.ixnetor.community.ui.biz.yzmsg.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.notify.AnchorApplyBasePayMessage;
import com.ixnetor.community.entity.biz.im.notify.AnchorByMessage;
import com.ixnetor.community.entity.biz.im.notify.AnchorDataReviewMessage;
import com.ixnetor.community.entity.biz.im.notify.AnchorTransferMessage;
import com.ixnetor.community.entity.biz.im.notify.AnchorTransferQuitMessage;
import com.ixnetor.community.entity.biz.im.notify.ApplyJoinFamilyMessage;
import com.ixnetor.community.entity.biz.im.notify.ApplyQuitFamilyMessage;
import com.ixnetor.community.entity.biz.im.notify.ApplyQuitFamilySubmitSuccessMessage;
import com.ixnetor.community.entity.biz.im.notify.DirectInviteIncomeMessage;
import com.ixnetor.community.entity.biz.im.notify.GeneralMessage;
import com.ixnetor.community.entity.biz.im.notify.ImportantHelperReplaceMessage;
import com.ixnetor.community.entity.biz.im.notify.InviteAnchorIncomeMessage;
import com.ixnetor.community.entity.biz.im.notify.InviteBindingRemoveMessage;
import com.ixnetor.community.entity.biz.im.notify.InviteRegisterYaboMessage;
import com.ixnetor.community.entity.biz.im.notify.LevelUpMessage;
import com.ixnetor.community.entity.biz.im.notify.LiveOverMessage;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.biz.im.notify.RankMessage;
import com.ixnetor.community.entity.biz.im.notify.RechargeFailMessage;
import com.ixnetor.community.entity.biz.im.notify.RechargeSuccessMessage;
import com.ixnetor.community.entity.biz.im.notify.RichLevelUpMessage;
import com.ixnetor.community.entity.biz.im.notify.SingleLivePriceUnlockMessage;
import com.ixnetor.community.entity.biz.im.notify.SoundOrSingleLiveEndMessage;
import com.ixnetor.community.entity.biz.im.notify.SoundOrSingleLiveInvitationMessage;
import com.ixnetor.community.entity.biz.im.notify.ZuoJiaOverdueMessage;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.net.familygroup.RespFamilyConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.EnterZoneHelper;
import com.ixnetor.community.helper.FamilyConfigHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.CharmYesterdayFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneRichRankFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.DailyIncomeFragment;
import com.ixnetor.community.ui.biz.treasure.fragment.InviteIncomeBillFragment;
import com.ixnetor.community.ui.biz.zone.fragment.OtherZonePageFragment;
import com.ixnetor.community.ui.widget.FamilyNotifiSubjectContentItemView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorMsgMultiLineView;
import com.ixnetor.community.ui.widget.yazhaimsg.IxneTorSysMsgItemView;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.ColorUtils;
import com.ixnetor.community.util.LevelManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over NotifyMessage items. The data list, the context and the inflater it reads are
 * inherited from BaseRecyclerAdapter. Every row view is reused only for messages that map to the
 * same view type, so each bind method must set everything it changes: texts, visibility, gravity
 * and listeners.
 */
public class YzNotificationAdapter extends BaseRecyclerAdapter<NotifyMessage> {

	/**
	 * Navigation host captured by the click listeners created during binding. It opens fragments
	 * and web pages, enters rooms and zones, and starts the diamond purchase flow.
	 */
	private BaseView baseView;

	/**
	 * The context goes to the base adapter and is also used later to build the code-made
	 * multi-line rows and their child item views. baseView is kept only for the click handlers.
	 */
	public YzNotificationAdapter(Context mContext, BaseView baseView) {
		super(mContext);
		this.baseView = baseView;
	}

	@Override
	public int getItemViewType(int position) {
		// The returned view type is a layout resource ID, not the message type. 0 and 1 are kept
		// for views built in code. Generated layout IDs are never 0 or 1, so onCreateView can
		// inflate any other value. RICH_RANK/CHARM_RANK and
		// DIRECT_INVITE_INCOME/INVITE_PUPIL_INCOME share one layout each, and the bind step tells
		// them apart where needed.
		int itemViewType = mData.get(position).getType();
		// This switch and the one in onBindViewHolder must list the same message types. A type
		// that reaches a bind method must also get the layout that method looks up by id, and the
		// casts there expect that layout's views.
		switch (itemViewType) {
			case NotifyMessage.RICH_LEVEL_UP:
				return R.layout.item_yzgf_rich_levelup;
			case NotifyMessage.LEVEL_UP:
				return R.layout.item_yzgf_levelup;
			case NotifyMessage.RECHARGE_SUCCESS:
				return R.layout.item_yzgf_recharge_success;
			case NotifyMessage.RECHARGE_FAIL:
				return R.layout.item_yzgf_recharge_fail;
			case NotifyMessage.IMPORTANT_HELPER_REPLACE:
				return R.layout.item_yzgf_important_helper_replace;
			case NotifyMessage.LIVE_OVER:
				return R.layout.item_yzgf_rich_live_over;
			case NotifyMessage.RICH_RANK:
			case NotifyMessage.CHARM_RANK:
				//can re-used
				return R.layout.item_yzgf_rank;
			case NotifyMessage.GENERAL_MESSAGE:
			case NotifyMessage.GET_CASH_MESSAGE:
			case NotifyMessage.FRIEND_APPLY_REFUND_DIAMOND:
				// general messages use the code-built multi-line view
				return 0;
			case NotifyMessage.SOUND_OR_SINGLE_LIVE_END:
				return R.layout.item_sound_or_single_live_end;
			case NotifyMessage.SOUND_OR_SINGLE_LIVE_INVITATION:
				return R.layout.item_sound_or_single_live_invitation;
			case NotifyMessage.SINGLE_LIVE_PRICE_UNLOCK:
				return R.layout.item_single_live_price_unlock;
			case NotifyMessage.YZ_MSG_ZUOJIA_OVERDUE:
				return R.layout.item_zuojia_overdue;
			case NotifyMessage.APPLY_JOIN_FAMILY:
				return R.layout.apply_join_family;
			case NotifyMessage.APPLY_QUIT_FAMILY:
				return R.layout.apply_quit_family;
			case NotifyMessage.ANCHOR_TRANSFER:
				return R.layout.anchor_transfer;
			case NotifyMessage.ANCHOR_APPLY_BASE_PAY:
				return R.layout.anchor_apply_base_pay;
			case NotifyMessage.ANCHOR_BY:
				return R.layout.anchor_by;
			case NotifyMessage.ANCHOR_TRANSFER_QUIT:
				return R.layout.anchor_transfer_quit;
			case NotifyMessage.ANCHOR_DATA_REVIEW:
				return R.layout.anchor_data_review;
			case NotifyMessage.APPLY_QUIT_FAMILY_SUBMIT_SUCCESS:
				return R.layout.apply_quit_family_submit_success;
			case NotifyMessage.DIRECT_INVITE_INCOME:
			case NotifyMessage.INVITE_PUPIL_INCOME:
				return R.layout.item_direct_invite_income;
			case NotifyMessage.INVITE_ANCHOR_INCOME:
				return R.layout.item_invite_anchor_income;
			case NotifyMessage.INVITE_REGISTER_YABO:
				return R.layout.item_invite_register_yabo;
			case NotifyMessage.INVITE_BINDING_REMOVE:
				return R.layout.item_invite_binding_remove;
		}
		// unknown types are shown as a plain TextView
		return 1;
	}

	@Override
	protected View onCreateView(ViewGroup parent, int viewType) {
		View itemView = null;
		// The view type is the value chosen in getItemViewType, so 0 and 1 are checked first and
		// any other value is treated as a layout resource ID to inflate.
		switch (viewType) {
			case 0:
				// The code-built multi-line view gets explicit RecyclerView layout params, filling
				// the width and wrapping its content height, because it is not inflated from XML
				// and has no params of its own.
				itemView = new IxneTorMsgMultiLineView(mContext);
				itemView.setLayoutParams(new RecyclerView.LayoutParams
						(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
				break;
			case 1:
				itemView = new TextView(mContext);
				break;
			default:
				// Inflating with the parent and attachToRoot false lets the XML root's layout
				// params be resolved against the RecyclerView, but does not add the view, since
				// the RecyclerView adds row views itself.
				itemView = mInflater.inflate(viewType, parent, false);
				break;
		}
		return itemView;
	}

	/**
	 * Dispatches on the message type and downcasts the message. Each cast only works if messages
	 * of that type are built as the matching subclass, e.g. a RICH_RANK or CHARM_RANK message must
	 * be a RankMessage. Types with no case here, which getItemViewType shows as a plain TextView,
	 * are not bound, so that TextView stays empty.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, NotifyMessage data, int position) {
		int type = data.getType();
		switch (type) {

			case NotifyMessage.RICH_LEVEL_UP:
				bindRichLevelUp(holder, (RichLevelUpMessage) data, position);
				break;
			case NotifyMessage.LEVEL_UP:
				bindLevelUp(holder, (LevelUpMessage) data, position);
				break;
			case NotifyMessage.RECHARGE_SUCCESS:
				bindRechargeSuccess(holder, (RechargeSuccessMessage) data, position);
				break;
			case NotifyMessage.RECHARGE_FAIL:
				bindRechargeFail(holder, (RechargeFailMessage) data, position);
				break;
			case NotifyMessage.IMPORTANT_HELPER_REPLACE:
				bindImportantHelperReplace(holder, (ImportantHelperReplaceMessage) data, position);
				break;
			case NotifyMessage.LIVE_OVER:
				bindLiveOver(holder, (LiveOverMessage) data, position);
				break;
			case NotifyMessage.RICH_RANK:
			case NotifyMessage.CHARM_RANK:
				bindRank(holder, (RankMessage) data, position);
				break;

			case NotifyMessage.GENERAL_MESSAGE:
			case NotifyMessage.GET_CASH_MESSAGE:
			case NotifyMessage.FRIEND_APPLY_REFUND_DIAMOND:
				bindGeneral(holder, (GeneralMessage) data, position);
				break;

			case NotifyMessage.SOUND_OR_SINGLE_LIVE_END:
				bindSoundOrSingleLiveEnd(holder, (SoundOrSingleLiveEndMessage) data, position);
				break;
			case NotifyMessage.SOUND_OR_SINGLE_LIVE_INVITATION:
				bindSoundOrSingleLiveInvitation(holder, (SoundOrSingleLiveInvitationMessage) data, position);
				break;
			case NotifyMessage.SINGLE_LIVE_PRICE_UNLOCK:
				bindSingleLivePriceUnlock(holder, (SingleLivePriceUnlockMessage) data, position);
				break;
			case NotifyMessage.YZ_MSG_ZUOJIA_OVERDUE:
				bindZuoJiaOverdue(holder, (ZuoJiaOverdueMessage) data, position);
				break;
			case NotifyMessage.APPLY_JOIN_FAMILY:
				bindApplyJoinFamily(holder, (ApplyJoinFamilyMessage) data, position);
				break;
			case NotifyMessage.APPLY_QUIT_FAMILY:
				bindApplyQuitFamily(holder, (ApplyQuitFamilyMessage) data, position);
				break;
			case NotifyMessage.ANCHOR_TRANSFER:
				bindAnchorTransfer(holder, (AnchorTransferMessage) data, position);
				break;
			case NotifyMessage.ANCHOR_APPLY_BASE_PAY:
				bindAnchorApplyBasePay(holder, (AnchorApplyBasePayMessage) data, position);
				break;
			case NotifyMessage.ANCHOR_BY:
				bindAnchorBy(holder, (AnchorByMessage) data, position);
				break;
			case NotifyMessage.ANCHOR_TRANSFER_QUIT:
				bindAnchorTransferQuit(holder, (AnchorTransferQuitMessage) data, position);
				break;
			case NotifyMessage.ANCHOR_DATA_REVIEW:
				bindAnchorDataReview(holder, (AnchorDataReviewMessage) data, position);
				break;
			case NotifyMessage.APPLY_QUIT_FAMILY_SUBMIT_SUCCESS:
				bindApplyQuitFamilySubmitSuccess(holder, (ApplyQuitFamilySubmitSuccessMessage) data, position);
				break;
			case NotifyMessage.DIRECT_INVITE_INCOME:
			case NotifyMessage.INVITE_PUPIL_INCOME:
				bindDirectInviteIncome(holder, (DirectInviteIncomeMessage) data, position);
				break;

			case NotifyMessage.INVITE_ANCHOR_INCOME:
				bindInviteAnchorIncome(holder, (InviteAnchorIncomeMessage) data, position);
				break;
			case NotifyMessage.INVITE_REGISTER_YABO:
				bindInviteRegisterYabo(holder, (InviteRegisterYaboMessage) data, position);
				break;
			case NotifyMessage.INVITE_BINDING_REMOVE:
				bindInviteBindingRemove(holder, (InviteBindingRemoveMessage) data, position);
				break;


		}
	}

	/**
	 * Fills the rich level-up card: the header, then five optional sections, each written only
	 * when the message carries it. A missing section leaves the matching views untouched. Level
	 * icons are drawn through LevelManagerUtils from the section content.
	 */
	private void bindRichLevelUp(
			ViewHolder holder,
			RichLevelUpMessage data, int position) {
		TextView tv_top_msg_time;
		TextView tv_current_rich_title;
		YzImageView iv_current_rich;
		TextView tv_privilege_title;
		TextView tv_privilege;
		TextView tv_next_level_target_title;
		TextView tv_next_level_target;
		TextView tv_next_level_rich_title;
		YzImageView iv_next_level_rich;
		TextView tv_next_level_privilege_title;
		TextView tv_next_level_privilege;

		LinearLayout ll_top_msg;
		TextView ixnetor_msg_time;
		TextView top_msg_title;

		tv_top_msg_time = (TextView) holder.get(R.id.top_msg_time);
		tv_current_rich_title = (TextView) holder.get(R.id.tv_current_rich_title);
		iv_current_rich = (YzImageView) holder.get(R.id.iv_current_rich);
		tv_privilege_title = (TextView) holder.get(R.id.tv_privilege_title);
		tv_privilege = (TextView) holder.get(R.id.tv_privilege);
		tv_next_level_target_title = (TextView) holder.get(R.id.tv_next_level_target_title);
		tv_next_level_target = (TextView) holder.get(R.id.tv_next_level_target);
		tv_next_level_rich_title = (TextView) holder.get(R.id.tv_next_level_rich_title);
		iv_next_level_rich = (YzImageView) holder.get(R.id.iv_next_level_rich);
		tv_next_level_privilege_title = (TextView) holder.get(R.id.tv_next_level_privilege_title);
		tv_next_level_privilege = (TextView) holder.get(R.id.tv_next_level_privilege);
		ll_top_msg = (LinearLayout) holder.get(R.id.ll_top_msg);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);

		// The header shows two times: ixnetor_msg_time gets the timestamp from getTime formatted
		// by DateUtils, while top_msg_time gets the text from getMsgTime as it stands.
		top_msg_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		tv_top_msg_time.setText(data.getMsgTime());

		if (data.getReached() != null) {
			tv_current_rich_title.setText(data.getReached().title);
			LevelManagerUtils.getInstance().updateLevelUiIcon(data.getReached().content, iv_current_rich);

		}
		if (data.getPrivilege() != null) {
			tv_privilege_title.setText(data.getPrivilege().title);
			tv_privilege.setText((CharSequence) data.getPrivilege().content);
		}
		if (data.getNextTarget() != null) {
			tv_next_level_target_title.setText(data.getNextTarget().title);
			// content.num is a number, so appending an empty string turns it into text. For
			// example, num 1200 is shown as "1200".
			tv_next_level_target.setText(data.getNextTarget().content.num + "");
			// The section's icon resource is drawn at the start of the text. The zeros leave the
			// top, end and bottom without a drawable.
			tv_next_level_target.setCompoundDrawablesWithIntrinsicBounds(data.getNextTarget().content.icon,
					0, 0, 0);

		}
		if (data.getRichNextLevel() != null) {
			tv_next_level_rich_title.setText(data.getRichNextLevel().title);
			LevelManagerUtils.getInstance().updateLevelUiIcon(data.getRichNextLevel().content, iv_next_level_rich);
		}
		if (data.getPrivilegeRichNextLevel() != null) {
			tv_next_level_privilege_title.setText(data.getPrivilegeRichNextLevel().title);
			tv_next_level_privilege.setText((CharSequence) data.getPrivilegeRichNextLevel().content);
		}


	}

	/**
	 * Fills the recharge-success card. Unlike the fail card, every section except the
	 * free-of-charge row is read directly without null checks, so a message reaching this method
	 * needs all of them present.
	 */
	private void bindRechargeSuccess(
			ViewHolder holder,
			RechargeSuccessMessage data, int position) {
		TextView tv_recharge_money_title;
		TextView tv_recharge_money;
		TextView tv_recharge_type_title;
		TextView tv_recharge_type;
		TextView tv_deal_order_title;
		TextView tv_deal_order;
		TextView tv_recharge_diamond_title;
		TextView tv_recharge_diamond;
		RelativeLayout rl_free_of_charge;
		TextView tv_free_of_charge_title;
		TextView tv_free_of_charge;
		TextView tv_recharge_time_title;
		TextView tv_recharge_time;
		TextView tv_kindly_reminder_title;
		TextView tv_kindly_reminder;

		TextView ixnetor_msg_time;
		TextView top_msg_title;

		tv_recharge_money_title = (TextView) holder.get(R.id.tv_recharge_money_title);
		tv_recharge_money = (TextView) holder.get(R.id.tv_recharge_money);
		tv_recharge_type_title = (TextView) holder.get(R.id.tv_recharge_type_title);
		tv_recharge_type = (TextView) holder.get(R.id.tv_recharge_type);
		tv_deal_order_title = (TextView) holder.get(R.id.tv_deal_order_title);
		tv_deal_order = (TextView) holder.get(R.id.tv_deal_order);
		tv_recharge_diamond_title = (TextView) holder.get(R.id.tv_recharge_diamond_title);
		tv_recharge_diamond = (TextView) holder.get(R.id.tv_recharge_diamond);
		rl_free_of_charge = (RelativeLayout) holder.get(R.id.rl_free_of_charge);
		tv_free_of_charge_title = (TextView) holder.get(R.id.tv_free_of_charge_title);
		tv_free_of_charge = (TextView) holder.get(R.id.tv_free_of_charge);
		tv_recharge_time_title = (TextView) holder.get(R.id.tv_recharge_time_title);
		tv_recharge_time = (TextView) holder.get(R.id.tv_recharge_time);
		tv_kindly_reminder_title = (TextView) holder.get(R.id.tv_kindly_reminder_title);
		tv_kindly_reminder = (TextView) holder.get(R.id.tv_kindly_reminder);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);

		top_msg_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));

		tv_recharge_money_title.setText(data.getRechargeMoney().title);
		tv_recharge_money.setText((CharSequence) data.getRechargeMoney().content);

		tv_recharge_type_title.setText(data.getRechargeType().title);
		tv_recharge_type.setText((CharSequence) data.getRechargeType().content);

		tv_deal_order_title.setText(data.getDealOrder().title);
		tv_deal_order.setText((CharSequence) data.getDealOrder().content);

		tv_recharge_diamond_title.setText(data.getRechargeDiamond().title);
		// The diamond amount is a number turned into text, with the section's icon drawn to its
		// left, the same way as the next-target value on the rich level-up card.
		tv_recharge_diamond.setText(data.getRechargeDiamond().content.num + "");
		tv_recharge_diamond.setCompoundDrawablesWithIntrinsicBounds(data.getRechargeDiamond().content.icon,
				0, 0, 0);

		// The free-of-charge row appears only for a positive amount. For example, num 50 shows
		// "50" with its icon, while 0 or a negative value removes the row with GONE, leaving no
		// gap. Both branches set visibility because the row may come from a message that showed
		// it.
		if (data.getFreeOfCharge().content.num > 0) {
			rl_free_of_charge.setVisibility(View.VISIBLE);
			tv_free_of_charge_title.setText(data.getFreeOfCharge().title);
			tv_free_of_charge.setText(data.getFreeOfCharge().content.num + "");
			tv_free_of_charge.setCompoundDrawablesWithIntrinsicBounds(data.getFreeOfCharge().content.icon,
					0, 0, 0);
		} else {
			rl_free_of_charge.setVisibility(View.GONE);
		}
		// The charge time and reminder are plain text sections; their content is cast to
		// CharSequence before it is set.
		tv_recharge_time_title.setText(data.getChargeTime().title);
		tv_recharge_time.setText((CharSequence) data.getChargeTime().content);

		tv_kindly_reminder_title.setText(data.getKindlyReminder().title);
		tv_kindly_reminder.setText((CharSequence) data.getKindlyReminder().content);

	}


	/**
	 * Fills the recharge-fail card. Every section goes through setItemView, so a section the
	 * message lacks makes its title and value INVISIBLE, keeping the row's space, instead of
	 * failing.
	 */
	private void bindRechargeFail(
			ViewHolder holder,
			RechargeFailMessage data, int position) {
		TextView tv_recharge_money_title;
		TextView tv_recharge_money;
		TextView tv_deal_order_title;
		TextView tv_deal_order;
		TextView tv_cause_title;
		TextView tv_cause;
		TextView tv_recharge_time_title;
		TextView tv_recharge_time;
		TextView tv_kindly_reminder_title;
		TextView tv_kindly_reminder;

		TextView ixnetor_msg_time;
		TextView top_msg_title;

		tv_recharge_money_title = (TextView) holder.get(R.id.tv_recharge_money_title);
		tv_recharge_money = (TextView) holder.get(R.id.tv_recharge_money);
		tv_deal_order_title = (TextView) holder.get(R.id.tv_deal_order_title);
		tv_deal_order = (TextView) holder.get(R.id.tv_deal_order);
		tv_cause_title = (TextView) holder.get(R.id.tv_cause_title);
		tv_cause = (TextView) holder.get(R.id.tv_cause);
		tv_recharge_time_title = (TextView) holder.get(R.id.tv_recharge_time_title);
		tv_recharge_time = (TextView) holder.get(R.id.tv_recharge_time);
		tv_kindly_reminder_title = (TextView) holder.get(R.id.tv_kindly_reminder_title);
		tv_kindly_reminder = (TextView) holder.get(R.id.tv_kindly_reminder);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);

		top_msg_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));

		setItemView(tv_recharge_money_title, tv_recharge_money, data.getRechargeMoney());
		setItemView(tv_deal_order_title, tv_deal_order, data.getDealOrder());
		setItemView(tv_cause_title, tv_cause, data.getCause());
		setItemView(tv_recharge_time_title, tv_recharge_time, data.getRechargeTime());
		setItemView(tv_kindly_reminder_title, tv_kindly_reminder, data.getKindlyReminder());

	}

	/**
	 * Writes only the header title, the formatted timestamp and the tips text. The tips text comes
	 * already styled from getColorfulString.
	 */
	private void bindImportantHelperReplace(
			ViewHolder holder,
			ImportantHelperReplaceMessage data, int position) {
		TextView tv_live_duration_title;
		TextView tv_live_duration;
		TextView tv_received_zhaiquan_title;
		YzTextView ytv_received_zhaiquan;
		TextView tv_onlookers_title;
		TextView tv_onlookers;
		TextView tv_increased_follow_title;
		YzTextView ytv_increased_follow;
		TextView tv_charm_rank_changes;
		TextView tv_receive_gift;
		TextView tv_live_over_tips;

		TextView ixnetor_msg_time;
		TextView top_msg_title;

		TextView tv_tips;

		tv_live_duration_title = (TextView) holder.get(R.id.tv_live_duration_title);
		tv_live_duration = (TextView) holder.get(R.id.tv_live_duration);
		tv_received_zhaiquan_title = (TextView) holder.get(R.id.tv_received_zhaiquan_title);
		ytv_received_zhaiquan = (YzTextView) holder.get(R.id.ytv_received_zhaiquan);
		tv_onlookers_title = (TextView) holder.get(R.id.tv_onlookers_title);
		tv_onlookers = (TextView) holder.get(R.id.tv_onlookers);
		tv_increased_follow_title = (TextView) holder.get(R.id.tv_increased_follow_title);
		ytv_increased_follow = (YzTextView) holder.get(R.id.ytv_increased_follow);
		tv_charm_rank_changes = (TextView) holder.get(R.id.tv_charm_rank_changes);
		tv_receive_gift = (TextView) holder.get(R.id.tv_receive_gift);
		tv_live_over_tips = (TextView) holder.get(R.id.tv_live_over_tips);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);
		tv_tips = (TextView) holder.get(R.id.tv_tips);

		top_msg_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		tv_tips.setText(data.getColorfulString());

	}

	/**
	 * Fills the live-over summary. Each section goes through setItemView or setHasPlusItemView, so
	 * absent sections are hidden. The diamond row is shown only for a positive amount, and the
	 * receive-gift view opens the gift message list.
	 */
	private void bindLiveOver(
			ViewHolder holder,
			LiveOverMessage data, int position) {
		TextView tv_live_duration_title;
		TextView tv_live_duration;
		TextView tv_received_zhaiquan_title;
		YzTextView ytv_received_zhaiquan;
		TextView tv_onlookers_title;
		TextView tv_onlookers;
		TextView tv_increased_follow_title;
		YzTextView ytv_increased_follow;
		TextView tv_charm_rank_changes;
		TextView tv_receive_gift;
		TextView tv_live_over_tips;

		TextView ixnetor_msg_time;
		TextView top_msg_title;
		YzTextView ytv_diamond_num;
		TextView tv_diamond_num_title;
		LinearLayout ll_diamond_num;

		tv_live_duration_title = (TextView) holder.get(R.id.tv_live_duration_title);
		tv_live_duration = (TextView) holder.get(R.id.tv_live_duration);
		tv_received_zhaiquan_title = (TextView) holder.get(R.id.tv_received_zhaiquan_title);
		ytv_received_zhaiquan = (YzTextView) holder.get(R.id.ytv_received_zhaiquan);
		tv_onlookers_title = (TextView) holder.get(R.id.tv_onlookers_title);
		tv_onlookers = (TextView) holder.get(R.id.tv_onlookers);
		tv_increased_follow_title = (TextView) holder.get(R.id.tv_increased_follow_title);
		ytv_increased_follow = (YzTextView) holder.get(R.id.ytv_increased_follow);
		tv_charm_rank_changes = (TextView) holder.get(R.id.tv_charm_rank_changes);
		tv_receive_gift = (TextView) holder.get(R.id.tv_receive_gift);
		tv_live_over_tips = (TextView) holder.get(R.id.tv_live_over_tips);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);
		ytv_diamond_num = (YzTextView) holder.get(R.id.ytv_diamond_num);
		tv_diamond_num_title = (TextView) holder.get(R.id.tv_diamond_num_title);
		ll_diamond_num = (LinearLayout) holder.get(R.id.ll_diamond_num);

		top_msg_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		// The free-text content of the message goes into the rank-changes line, not into a titled
		// row.
		tv_charm_rank_changes.setText(data.getContent());
		setItemView(tv_live_duration_title, tv_live_duration, data.getLiveDuration());
		// replace the zhai_juan wording in the title with xiao_juan
		if (data.getReceivedZhaiquan() != null
				&& StringUtils.isNotEmpty(data.getReceivedZhaiquan().title)) {
			// The replacement is written back into the message object, so the changed title stays
			// on the model and is already replaced the next time this message is bound.
			data.getReceivedZhaiquan().title = data.getReceivedZhaiquan().title
					.replace(ResourceUtils.getString(R.string.zhai_juan), ResourceUtils.getString(R.string.xiao_juan));
		}
		// Received and follow counts get a leading plus sign. For example, content "30" is shown
		// as "+30", and "+30" is left as it is.
		setHasPlusItemView(tv_received_zhaiquan_title, ytv_received_zhaiquan, data.getReceivedZhaiquan());

		setItemView(tv_onlookers_title, tv_onlookers, data.getOnlookers());
		setHasPlusItemView(tv_increased_follow_title, ytv_increased_follow, data.getIncreasedFollow());
		// A null title view makes setItemView write only the value, so the tips show the section
		// content alone, and they become INVISIBLE when the message has no tips section.
		setItemView(null, tv_live_over_tips, data.getLiveOverTips());

		if (data.getObtainDiamondNum() != null) {
			// The diamond text first gets its plus sign, e.g. "8" becomes "+8". Integer.parseInt
			// accepts a leading plus, so "+8" parses to 8 if StringUtils.isNumber lets it through.
			String diamondNumStr = addPlusChar(data.getObtainDiamondNum().content);
			if (StringUtils.isNumber(diamondNumStr)) {
				int diamondNum = Integer.parseInt(diamondNumStr);
				// Only a count above zero shows the diamond row. For example, "0" becomes "+0",
				// parses to 0 and hides the row with GONE, as does any text that is not a number.
				if (diamondNum > 0) {
					ll_diamond_num.setVisibility(View.VISIBLE);
					setHasPlusItemView(tv_diamond_num_title, ytv_diamond_num, data.getObtainDiamondNum());
				} else {
					ll_diamond_num.setVisibility(View.GONE);
				}
			} else {
				ll_diamond_num.setVisibility(View.GONE);
			}
		} else {
			ll_diamond_num.setVisibility(View.GONE);
		}

		// These lines run after the setItemView calls above and override them. The duration value
		// is always cleared, and the onlookers title always comes from the observer_count string
		// resource, whatever the message holds.
		tv_live_duration.setText("");
		tv_onlookers_title.setText(R.string.observer_count);
		tv_receive_gift = (TextView) holder.get(R.id.tv_receive_gift);
		// Tapping the receive-gift view opens the gift message list page through goWebShare, with
		// the same fixed arguments on every bind.
		tv_receive_gift.setOnClickListener(v -> {
			GoWebHelper.getInstance().goWebShare(
					baseView,
					HttpUrls.URL_GIFT_MSG_LIST,
					true,
					false,
					0
			);
		});

	}

	/**
	 * Fills the rank card shared by RICH_RANK and CHARM_RANK. It writes the rank and value rows, a
	 * colored change label, and a tips line that carries a level icon and an arrow and opens the
	 * matching rank page when tapped.
	 */
	private void bindRank(
			ViewHolder holder,
			RankMessage data, int position) {
		TextView tv_rank_title;
		TextView tv_rank;
		TextView tv_changed;
		TextView tv_value_title;
		TextView tv_value;
		TextView tv_tips;
		TextView ixnetor_msg_time;
		TextView top_msg_title;
		tv_rank_title = (TextView) holder.get(R.id.tv_rank_title);
		tv_rank = (TextView) holder.get(R.id.tv_rank);
		tv_changed = (TextView) holder.get(R.id.tv_changed);
		tv_value_title = (TextView) holder.get(R.id.tv_value_title);
		tv_value = (TextView) holder.get(R.id.tv_value);
		tv_tips = (TextView) holder.get(R.id.tv_tips);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);

		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		top_msg_title.setText(data.getTitle());
		setItemView(tv_rank_title, tv_rank, data.getRank());
		// The server sends the color without a hash, so one is prepended. For example, "FF6600"
		// becomes "#FF6600". When ColorUtils rejects the result, the change label keeps its
		// current text color.
		String color = "#" + data.getChange().content.color;
		color = color.trim();
		if (ColorUtils.isColor(color)) {
			tv_changed.setTextColor(ColorUtils.parseColor(color));
		}
		tv_changed.setText(data.getChange().content.content);

		setItemView(tv_value_title, tv_value, data.getValue());
		tv_tips.setText(data.getColorfulString());
		// getTopLevel is turned into a local level icon resource, drawn at the start of the tips
		// line, with a right arrow at its end.
		int type = data.getTopLevel();
		int topLevelIcon = LevelManagerUtils.getInstance().getLevelIconByLevelInLocal(type);
		tv_tips.setCompoundDrawablesWithIntrinsicBounds(
				topLevelIcon,
				0,
				R.mipmap.icon_yz_notify_right_arrow,
				0
		);

		// Types other than the two rank types have no case in the switch, so a tap does nothing
		// for them.
		tv_tips.setOnClickListener(v -> {
			// RICH_RANK and CHARM_RANK share the rank layout, so the page to open is chosen from
			// the type when the tap happens.
			switch (data.getType()) {
				case NotifyMessage.RICH_RANK:
					baseView.startFragment(ZoneRichRankFragment.class);
					break;
				case NotifyMessage.CHARM_RANK:
					baseView.startFragment(CharmYesterdayFragment.class);
					break;
			}
		});


	}

	/**
	 * Fills the code-built multi-line view used for general, get-cash and refund messages. It sets
	 * the header and optional content, rebuilds one child row per item with aligned title widths,
	 * and makes the whole row act on the message's clicktype.
	 */
	private void bindGeneral(ViewHolder holder, GeneralMessage data, int position) {
		IxneTorMsgMultiLineView itemView = (IxneTorMsgMultiLineView) holder.itemView;
		itemView.mTopMsgTitle.setText(data.getTitle());
		if (data.getContent() != null) {
			// The replacement is written back into the message with setContent, so it persists on
			// the model across binds.
			data.setContent(data.getContent().
					replace(ResourceUtils.getString(R.string.ya_zhai),
							ResourceUtils.getString(R.string.ya_bo)));
		}
		// Empty or null content hides the content line with GONE and clears its text, so a reused
		// view does not show text from an earlier message.
		if (data.getContent() != null && StringUtils.isNotEmpty(data.getContent())) {
			itemView.mTopMsgContent.setVisibility(View.VISIBLE);
			itemView.mTopMsgContent.setText(data.getContent());
		} else {
			itemView.mTopMsgContent.setText("");
			itemView.mTopMsgContent.setVisibility(View.GONE);
		}

		itemView.mTopMsgTime.setText(data.getMsgTime());
		itemView.ixnetorMsgTime.setText(DateUtils.formatDateTime(data.getTime()));
		List<NotifyMessage.Item<NotifyMessage.GeneralContent>> items = data.getItems();
		final int length = items.size();
		// One layout params object is shared by every row after the first. It fills the container
		// and adds a top margin of margin_smaller, which puts a gap between rows.
		LinearLayout.LayoutParams params = new
				LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		int topMargin = (int) (YzApplication.context.getResources().getDimension(R.dimen.margin_smaller));
		params.setMargins(0, topMargin, 0, 0);

		// The multi-line view is reused across messages. Clearing it first keeps rows from an
		// earlier message from staying under the new ones.
		itemView.mBottomMsgContentLayout.removeAllViews();
		int max = 0;
		List<View> viewList = new ArrayList<>();
		// A fresh IxneTorSysMsgItemView is built for each item on every bind, so its text, title
		// visibility and color start from the view's defaults.
		for (int i = 0; i < length; i++) {
			NotifyMessage.Item<NotifyMessage.GeneralContent> generalContentItem = items.get(i);
			IxneTorSysMsgItemView ixneTorSysMsgItemView = new IxneTorSysMsgItemView(mContext);
			if (generalContentItem != null) {
				if (generalContentItem.content != null) {
					if (generalContentItem.content.content != null) {
						NotifyMessage.GeneralContent content =
								generalContentItem.content;
						// The zhai_bi wording is replaced with yin_bi in the item content, and the
						// result is written back into the message's item. The text is set only
						// when the item, its content and the content text are all present.
						content.content = content.content.replace(
								ResourceUtils.getString(R.string.zhai_bi),
								ResourceUtils.getString(R.string.yin_bi));
						ixneTorSysMsgItemView.mItemContent.setText(
								generalContentItem.content.content);
					}
				}
			}
			// A row's title is shown only when the item exists and its title is not empty;
			// otherwise the title view is removed with GONE.
			if (generalContentItem != null && StringUtils.isNotEmpty((generalContentItem.title))) {
				ixneTorSysMsgItemView.mItemTitle.setVisibility(View.VISIBLE);
				ixneTorSysMsgItemView.mItemTitle.
						setText(generalContentItem.title);
			} else {
				ixneTorSysMsgItemView.mItemTitle.setVisibility(View.GONE);
			}
			if (generalContentItem != null && generalContentItem.content != null && !StringUtils.isEmpty(
					generalContentItem.content.color)) {
				// The item color gets a leading hash, e.g. "999999" becomes "#999999", and it is
				// applied only when ColorUtils accepts it. Otherwise the row keeps its default
				// color.
				String color = "#" + generalContentItem.content.color;
				color = color.trim();
				if (ColorUtils.isColor(color)) {
					ixneTorSysMsgItemView.mItemContent.setTextColor(ColorUtils.parseColor(color));
				}
			}
			// The first row is added without the shared params, so it has no top margin, while
			// every later row gets the margin.
			if (i == 0) {
				itemView.mBottomMsgContentLayout.addView(ixneTorSysMsgItemView);
			} else {
				itemView.mBottomMsgContentLayout.addView(ixneTorSysMsgItemView, params);
			}
			// Tracks the widest title reported by the rows, so every title can then be set to the
			// same width and the contents line up in one column.
			if (max < ixneTorSysMsgItemView.getTitleItemWidth()) {
				max = ixneTorSysMsgItemView.getTitleItemWidth();
			}
			viewList.add(ixneTorSysMsgItemView);
		}
		// align all item titles to the widest one
		if (max > 0) {
			// This loop runs only when some row reported a positive width, and every row,
			// including the widest one, is set to that maximum.
			for (int i = 0; i < viewList.size(); i++) {
				View view = viewList.get(i);
				if (view instanceof IxneTorSysMsgItemView) {
					((IxneTorSysMsgItemView) view).setTitleItemWidth(max);
				}
			}
		}
		// The whole row reacts to the message's clicktype. An empty clicktype, or a value that
		// matches none of the cases, makes the tap do nothing.
		holder.itemView.setOnClickListener(v -> {
			if (StringUtils.isNotEmpty(data.getClicktype())) {
				switch (data.getClicktype()) {
					case "PAY":
						// PAY starts the diamond purchase flow from the host view.
						GoBuyDiamondHelperKt.goBuyDiamond(baseView);
						break;
					case "ROOM":
						// ROOM enters a room only when clickdata is numeric. The number becomes
						// the roomId of a RoomLiveEntity, and the other arguments are passed as
						// fixed values.
						if (StringUtils.strIsNumber(data.getClickdata())) {
							BusinessHelper.getInstance().goNormalRoom(baseView,
									new RoomLiveEntity.Builder().roomId(Integer.parseInt(data.getClickdata())).build(),
									"", null, null, 0, false, 0);
						}
						break;
					case "VIDEOAUTH":
						baseView.startFragment(VideoSetFragment.class);
						break;
					case "BROWSER":
						String webUrl = data.getClickdata();
						// BROWSER treats clickdata without an http or https scheme as a relative
						// path. For example, "act/page" is opened as URL_WEB_HEAD followed by
						// "act/page". A full URL, or empty clickdata, is passed on unchanged.
						if (!TextUtils.isEmpty(webUrl) && !webUrl.startsWith("http://")
								&& !webUrl.startsWith("https://")) {
							webUrl = HttpUrls.URL_WEB_HEAD + webUrl;
						}
						GoWebHelper.getInstance().goWebDefault(baseView, webUrl, true);
						break;
					case "ZONE":
						// ZONE opens the zone page of the user whose id is given in clickdata.
						EnterZoneHelper.getInstances().goOtherZone(baseView, data.getClickdata());
						break;
				}
			}
		});
	}


	/**
	 * Fills the level-up card. The header is always written, while the current level, the next
	 * target and the tips are written only when present, so a missing section leaves its views
	 * untouched.
	 */
	private void bindLevelUp(
			ViewHolder holder,
			LevelUpMessage data, int position) {
		TextView ixnetor_msg_time;
		TextView top_msg_title;
		TextView top_msg_time;
		TextView tv_current_level_title;
		TextView tv_current_level;
		TextView tv_next_level_title;
		TextView tv_next_level;
		TextView tv_tips;

		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		top_msg_title = (TextView) holder.get(R.id.top_msg_title);
		top_msg_time = (TextView) holder.get(R.id.top_msg_time);
		tv_current_level_title = (TextView) holder.get(R.id.tv_current_level_title);
		tv_current_level = (TextView) holder.get(R.id.tv_current_level);
		tv_next_level_title = (TextView) holder.get(R.id.tv_next_level_title);
		tv_next_level = (TextView) holder.get(R.id.tv_next_level);
		tv_tips = (TextView) holder.get(R.id.tv_tips);

		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		top_msg_title.setText(data.getTitle());
		top_msg_time.setText(data.getMsgTime());

		if (data.getLevel() != null) {
			tv_current_level_title.setText(data.getLevel().title);
			tv_current_level.setText((CharSequence) data.getLevel().content);

		}
		if (data.getNextLevelTarget() != null) {
			tv_next_level_title.setText(data.getNextLevelTarget().title);
			tv_next_level.setText((CharSequence) data.getNextLevelTarget().content);

		}
		if (data.getContent() != null) {
			tv_tips.setText(data.getContent());
		}

	}

	// type 12: sound or single live ended
	private void bindSoundOrSingleLiveEnd(
			ViewHolder holder,
			SoundOrSingleLiveEndMessage item, int position) {
		YzTextView yztv_title;
		YzTextView yztv_describe;
		YzTextView yztv_duration;
		YzTextView yztv_soundLive_xiaoquan_title;
		YzTextView yztv_soundLive_xiaoquan_content;
		YzTextView yztv_gift_xiaoquan_title;
		YzTextView yztv_gift_xiaoquan_content;
		YzTextView yztv_preId;
		LinearLayout ll_single_live_xiaoquan;
		LinearLayout ll_gift_xiaoquan;

		TextView ixnetor_msg_time;


		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_describe = (YzTextView) holder.get(R.id.yztv_describe);
		yztv_duration = (YzTextView) holder.get(R.id.yztv_duration);
		yztv_soundLive_xiaoquan_title = (YzTextView) holder.get(R.id.yztv_soundLive_xiaoquan_title);
		yztv_soundLive_xiaoquan_content = (YzTextView) holder.get(R.id.yztv_soundLive_xiaoquan_content);
		yztv_gift_xiaoquan_title = (YzTextView) holder.get(R.id.yztv_gift_xiaoquan_title);
		yztv_gift_xiaoquan_content = (YzTextView) holder.get(R.id.yztv_gift_xiaoquan_content);
		yztv_preId = (YzTextView) holder.get(R.id.yztv_preId);
		ll_single_live_xiaoquan = (LinearLayout) holder.get(R.id.ll_single_live_xiaoquan);
		ll_gift_xiaoquan = (LinearLayout) holder.get(R.id.ll_gift_xiaoquan);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);

		// This card formats getTime through DateUtils, while the invitation, price-unlock and
		// ZuoJia cards show the getMsgTime text in the same view.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(item.getTime()));
		yztv_title.setText(item.getTitle());
		// A missing description turns the view INVISIBLE rather than GONE, so the card keeps its
		// layout height.
		if (item.getDescribe() != null) {

			yztv_describe.setVisibility(View.VISIBLE);
			yztv_describe.setText((CharSequence) item.getDescribe().content);
		} else {
			yztv_describe.setVisibility(View.INVISIBLE);

		}

		// the preId is only shown in the test environment
		yztv_preId.setText("");
		yztv_preId.setVisibility(View.GONE);
		// The preId view is cleared and removed first, so a reused row never shows it outside the
		// test setting. In the test setting getPreId must be non-null, because its content is read
		// without a check.
		if (YzConfig.IS_TEST_ENVIRONMENT) {
			yztv_preId.setVisibility(View.VISIBLE);
			yztv_preId.setText((CharSequence) item.getPreId().content);
		}

		if (item.getDuration() != null) {
			yztv_duration.setVisibility(View.VISIBLE);
			yztv_duration.setText((CharSequence) item.getDuration().content);
		} else {
			yztv_duration.setVisibility(View.INVISIBLE);

		}

		// The sound-live section is the left-hand figure in a two-figure row. When it is absent
		// both of its views become INVISIBLE, and the row keeps its current gravity.
		if (item.getSoundLiveXiaoquan() != null) {
			yztv_soundLive_xiaoquan_title.setVisibility(View.VISIBLE);
			yztv_soundLive_xiaoquan_content.setVisibility(View.VISIBLE);
			String soundLive_xiaoquan_title = item.getSoundLiveXiaoquan().title;
			String soundLive_xiaoquan_content = item.getSoundLiveXiaoquan().content;
			// A zero amount, written as "0" or "+0", removes the whole single-live block and
			// centers the gift block in the space left. In that branch the title and content texts
			// are not rewritten.
			if (StringUtils.equals("0", soundLive_xiaoquan_content) || StringUtils.equals("+0", soundLive_xiaoquan_content)) {
				ll_single_live_xiaoquan.setVisibility(View.GONE);
				ll_gift_xiaoquan.setGravity(Gravity.CENTER_HORIZONTAL);
				ll_gift_xiaoquan.requestLayout();
			} else {
				ll_single_live_xiaoquan.setVisibility(View.VISIBLE);
				// A nonzero amount restores start-top gravity, which undoes the centering a reused
				// row may carry. For example, "15" is then shown as "+15".
				ll_gift_xiaoquan.setGravity(Gravity.START | Gravity.TOP);
				soundLive_xiaoquan_content = addPlusChar(soundLive_xiaoquan_content);
				SpannableString spContent = StringUtils.processColor(
						soundLive_xiaoquan_content,
						soundLive_xiaoquan_content,
						0
				);
				yztv_soundLive_xiaoquan_title.setText(soundLive_xiaoquan_title);
				yztv_soundLive_xiaoquan_content.setText(spContent);
			}
		} else {
			yztv_soundLive_xiaoquan_title.setVisibility(View.INVISIBLE);
			yztv_soundLive_xiaoquan_content.setVisibility(View.INVISIBLE);
		}

		// The gift amount has no zero check, so "0" is shown as "+0". An absent gift section makes
		// both of its views INVISIBLE.
		if (item.getGiftXiaoquan() != null) {
			yztv_gift_xiaoquan_title.setVisibility(View.VISIBLE);
			yztv_gift_xiaoquan_content.setVisibility(View.VISIBLE);
			String gift_xiaoquan_title = item.getGiftXiaoquan().title;
			String gift_xiaoquan_content = item.getGiftXiaoquan().content;
			gift_xiaoquan_content = addPlusChar(gift_xiaoquan_content);
			SpannableString spContent = StringUtils.processColor(gift_xiaoquan_content,
					gift_xiaoquan_content,
					0);
			yztv_gift_xiaoquan_title.setText(gift_xiaoquan_title);
			yztv_gift_xiaoquan_content.setText(spContent);
		} else {
			yztv_gift_xiaoquan_title.setVisibility(View.INVISIBLE);
			yztv_gift_xiaoquan_content.setVisibility(View.INVISIBLE);
		}


	}

	// type 13: invitation, a click opens the inviter's zone page
	private void bindSoundOrSingleLiveInvitation(
			ViewHolder holder,
			SoundOrSingleLiveInvitationMessage item, int position) {
		YzTextView yztv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_invitation_describe;
		YzTextView yztv_skip_title;
		RelativeLayout rl_skip;

		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_invitation_describe = (YzTextView) holder.get(R.id.yztv_invitation_describe);
		yztv_skip_title = (YzTextView) holder.get(R.id.yztv_skip_title);
		rl_skip = (RelativeLayout) holder.get(R.id.rl_skip);

		yztv_title.setText(item.getTitle());
		// The time view here shows the getMsgTime text as it stands, not a timestamp formatted by
		// DateUtils.
		ixnetor_msg_time.setText(item.getMsgTime());
		if (item.getInvitationDescribe() != null) {
			yztv_invitation_describe.setVisibility(View.VISIBLE);
			yztv_invitation_describe.setText(item.getInvitationDescribe().content);
		} else {
			yztv_invitation_describe.setVisibility(View.INVISIBLE);
		}
		if (item.getSkipZone() != null) {
			yztv_skip_title.setVisibility(View.VISIBLE);
			yztv_skip_title.setText(item.getSkipZone().title);
		} else {
			yztv_skip_title.setVisibility(View.INVISIBLE);
		}

		// Taps do nothing when the skip section or its content is missing. Otherwise the content,
		// turned into a string, is passed as the user_id argument of OtherZonePageFragment.
		rl_skip.setOnClickListener(v -> {
			if (item.getSkipZone() == null || item.getSkipZone().content == null) {
				return;
			}

			FragmentIntent intent = new FragmentIntent(OtherZonePageFragment.class);
			intent.getArguments().putString(
					"user_id",
					"" + item.getSkipZone().content
			);
			baseView.startFragment(intent);
		});


	}

	// type 14: single live price unlock, a click opens the video settings
	private void bindSingleLivePriceUnlock(
			ViewHolder holder,
			SingleLivePriceUnlockMessage item, int position) {
		YzTextView yztv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_describe;
		RelativeLayout rl_click_skip;
		YzTextView yztv_skip_title;


		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_describe = (YzTextView) holder.get(R.id.yztv_describe);
		rl_click_skip = (RelativeLayout) holder.get(R.id.rl_click_skip);
		yztv_skip_title = (YzTextView) holder.get(R.id.yztv_skip_title);

		yztv_title.setText(item.getTitle());
		ixnetor_msg_time.setText(item.getMsgTime());
		if (item.getDescribe() != null) {
			yztv_describe.setVisibility(View.VISIBLE);
			yztv_describe.setText((CharSequence) item.getDescribe().content);
		} else {
			yztv_describe.setVisibility(View.INVISIBLE);
		}
		// The skip label follows the skip section, and becomes INVISIBLE when the message has
		// none.
		if (item.getSkipTips() != null) {
			yztv_skip_title.setText(item.getSkipTips().title);
			yztv_skip_title.setVisibility(View.VISIBLE);
		} else {
			yztv_skip_title.setVisibility(View.INVISIBLE);

		}

		rl_click_skip.setOnClickListener(v -> {
			// Call state 3 and 4 each show a toast saying the video settings cannot be changed,
			// one for voice and one for video. Only state 0 opens VideoSetFragment, and any other
			// state does nothing.
			switch (CallService.getCallTypeState()) {
				case 3:
					ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_set));
					break;
				case 4:
					ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_set));
					break;
				case 0:
					baseView.startFragment(VideoSetFragment.class);
					break;
			}
		});
	}

	// type 15: vehicle overdue, a click opens the vehicle store
	private void bindZuoJiaOverdue(
			ViewHolder holder,
			ZuoJiaOverdueMessage item, int position) {
		YzTextView yztv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_describe;
		RelativeLayout rl_click_skip;
		YzTextView yztv_skip_title;

		YzTextView yztv_date;


		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_describe = (YzTextView) holder.get(R.id.yztv_describe);
		rl_click_skip = (RelativeLayout) holder.get(R.id.rl_click_skip);
		yztv_skip_title = (YzTextView) holder.get(R.id.yztv_skip_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);

		yztv_title.setText(item.getTitle());
		ixnetor_msg_time.setText(item.getMsgTime());
		// The mark item supplies the word that fills the {VEHICLE} placeholder, and its color.
		// Without it the content is shown as it stands, placeholder included.
		NotifyMessage.Item markContent = item.getMarkContent();
		if (item.getContent() != null) {
			String oldContent = item.getContent();
			// For example, content "Your {VEHICLE} expires soon" with a mark title "X" becomes
			// "Your X expires soon".
			String newContent = markContent != null ? oldContent.replace("{VEHICLE}", markContent.title) : oldContent;
			SpannableString spContent = null;
			if (markContent != null) {
				// The mark item's content is cast to ColorfulSplitItem for its color, so a message
				// with a mark item needs that content type. The inserted title is what gets
				// colored.
				spContent = StringUtils.processColor(
						newContent,
						((NotifyMessage.ColorfulSplitItem) markContent.content).color,
						new String[]{markContent.title}
				);
			}

			yztv_describe.setVisibility(View.VISIBLE);
			if (spContent != null) {
				yztv_describe.setText(spContent);
			} else {
				yztv_describe.setText(newContent);
			}
		} else {
			// Without content the description is removed with GONE, unlike the earlier cards,
			// which keep the space with INVISIBLE.
			yztv_describe.setVisibility(View.GONE);
		}
		if (item.getSkipTips() != null) {
			yztv_skip_title.setVisibility(View.VISIBLE);
			yztv_skip_title.setText((CharSequence) item.getSkipTips().content);

		} else {
			yztv_skip_title.setVisibility(View.GONE);

		}

		// The date line is shown only when the message has a date, and is removed otherwise.
		if (item.getDate() != null) {
			yztv_date.setVisibility(View.VISIBLE);
			yztv_date.setText(item.getDate());
		} else {
			yztv_date.setVisibility(View.GONE);
		}

		// The skip area always opens the URL_ZUOJIA_STORE page through goWeb, with fixed arguments
		// that do not depend on the message.
		rl_click_skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoWebHelper.getInstance().goWeb(baseView, HttpUrls.URL_ZUOJIA_STORE, null, null, null
						, 0, false, true, false, 0);
			}
		});
	}

	// type 23: request to quit the family submitted
	private void bindApplyQuitFamilySubmitSuccess(
			ViewHolder holder,
			ApplyQuitFamilySubmitSuccessMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		TextView yztv_content;
		YzTextView yztv_cancel_quit_apply;

		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		yztv_cancel_quit_apply = (YzTextView) holder.get(R.id.yztv_cancel_quit_apply);


		// The header, date and content are written directly from the message; the rest of the card
		// depends on the family config loaded below.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());
		yztv_content.setText(data.getContent());

		// The cancel button's visibility is decided when the config callback runs, not during the
		// bind itself.
		FamilyConfigHelper.getInstance().getConfig(new FamilyConfigHelper.ConfigCallBack() {
			@Override
			public void onSuccess(RespFamilyConfig config) {
				// A null config, or one with cancelexit false, hides the cancel button; only
				// cancelexit true shows it.
				if (config == null || !config.cancelexit) {
					yztv_cancel_quit_apply.setVisibility(View.GONE);
				} else {
					yztv_cancel_quit_apply.setVisibility(View.VISIBLE);
				}
			}

			// On failure nothing changes, so the button keeps whatever visibility the view had
			// before.
			@Override
			public void onFail(String errorMsg) {


			}
		}, false);

		yztv_cancel_quit_apply.setOnClickListener(v -> {
			// The cancel request sends the current user's familyId from AccountInfoUtils together
			// with the applyId stored in the message.
			HttpUtils.requestCancelQuitFamilyApply(
					AccountInfoUtils.getUserExtraData().familyId,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							// Every successful response is first handed to FamilyConfigHelper,
							// before the data check decides between the success toast and the
							// response's own detail toast.
							FamilyConfigHelper.getInstance().updateConfigIfNeed(baseBean);
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_cancel_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
	}

	// type 17: request to quit the family
	private void bindApplyQuitFamily(
			ViewHolder holder,
			ApplyQuitFamilyMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		TextView yztv_content;
		FamilyNotifiSubjectContentItemView item_view_nickname;
		FamilyNotifiSubjectContentItemView item_view_yahao;
		FamilyNotifiSubjectContentItemView item_view_apply_date;

		YzTextView yztv_reject_apply;
		YzTextView yztv_agree_apply;


		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		item_view_nickname = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_nickname);
		item_view_yahao = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_yahao);
		item_view_apply_date = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_apply_date);
		yztv_reject_apply = (YzTextView) holder.get(R.id.yztv_reject_apply);
		yztv_agree_apply = (YzTextView) holder.get(R.id.yztv_agree_apply);



		// Fills a request to quit the family: applicant nickname, uid and apply date, plus reject
		// and agree buttons. The uid content also identifies the applicant whose zone the row
		// opens.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());
		yztv_content.setText(data.getContent());
		item_view_nickname.setTitleText(data.getNickName().title);
		item_view_nickname.setContentText(data.getNickName().content);
		item_view_yahao.setTitleText(data.getUid().title);
		item_view_yahao.setContentText(data.getUid().content);
		// Only the content of the apply date is set, so its title is whatever the layout provides.
		item_view_apply_date.setContentText(data.getApplyDate().content);


		yztv_reject_apply.setOnClickListener(v -> {
			// Rejecting a quit request sends -2, where rejecting a join request sends -1. The uid
			// content and applyId identify the request.
			HttpUtils.requestProcessApplication(
					data.getUid().content,
					-2,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_reject_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
		yztv_agree_apply.setOnClickListener(v -> {
			// Agreeing to a quit request sends 2, where agreeing to a join request sends 1.
			HttpUtils.requestProcessApplication(data.getUid().content,
					2,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_agree_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
		// Tapping the row outside the buttons opens the applicant's zone. The buttons have their
		// own listeners, so taps on them are handled by the buttons instead.
		holder.itemView.setOnClickListener(v -> {
			EnterZoneHelper.getInstances().goOtherZone(baseView, "" + data.getUid().content);
		});

	}

	// type 16: request to join the family
	private void bindApplyJoinFamily(
			ViewHolder holder,
			ApplyJoinFamilyMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		TextView yztv_content;
		FamilyNotifiSubjectContentItemView item_view_nickname;
		FamilyNotifiSubjectContentItemView item_view_yahao;
		YzTextView yztv_reject_apply;
		YzTextView yztv_agree_apply;


		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		item_view_nickname = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_nickname);
		item_view_yahao = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_yahao);
		yztv_reject_apply = (YzTextView) holder.get(R.id.yztv_reject_apply);
		yztv_agree_apply = (YzTextView) holder.get(R.id.yztv_agree_apply);


		// Fills a request to join the family. The layout matches the quit request minus the apply
		// date, and the reject and agree actions send -1 and 1.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());
		yztv_content.setText(data.getContent());
		item_view_nickname.setTitleText(data.getNickName().title);
		item_view_nickname.setContentText(data.getNickName().content);
		item_view_yahao.setTitleText(data.getUid().title);
		item_view_yahao.setContentText(data.getUid().content);

		yztv_reject_apply.setOnClickListener(v -> {
			// The response is handled the same way as for quit requests: data means the success
			// toast, otherwise the response shows its own detail.
			HttpUtils.requestProcessApplication(
					data.getUid().content,
					-1,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_reject_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
		yztv_agree_apply.setOnClickListener(v -> {
			HttpUtils.requestProcessApplication(data.getUid().content,
					1,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_agree_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
		// As with quit requests, a tap on the row outside the buttons opens the applicant's zone.
		holder.itemView.setOnClickListener(v -> {
			EnterZoneHelper.getInstances().goOtherZone(baseView, "" + data.getUid().content);
		});

	}

	// type 18: family transfer of an anchor
	private void bindAnchorTransfer(
			ViewHolder holder,
			AnchorTransferMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		YzTextView yztv_invite_join_family_title;
		TextView yztv_invite_join_family_content;
		YzTextView yztv_family_boss_title;
		TextView yztv_family_boss_content;
		YzTextView yztv_pay_diamond;
		YzTextView yztv_transfer_tips;
		YzTextView yztv_transfer_explain;
		YzTextView yztv_reject_apply;
		YzTextView yztv_agree_apply;


		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_invite_join_family_title = (YzTextView) holder.get(R.id.yztv_invite_join_family_title);
		yztv_invite_join_family_content = (TextView) holder.get(R.id.yztv_invite_join_family_content);

		yztv_family_boss_title = (YzTextView) holder.get(R.id.yztv_family_boss_title);
		yztv_family_boss_content = (TextView) holder.get(R.id.yztv_family_boss_content);
		yztv_pay_diamond = (YzTextView) holder.get(R.id.yztv_pay_diamond);
		yztv_transfer_tips = (YzTextView) holder.get(R.id.yztv_transfer_tips);
		yztv_transfer_explain = (YzTextView) holder.get(R.id.yztv_transfer_explain);
		yztv_reject_apply = (YzTextView) holder.get(R.id.yztv_reject_apply);
		yztv_agree_apply = (YzTextView) holder.get(R.id.yztv_agree_apply);

		// Fills a transfer offer: the inviting family and its boss, a payment sentence with two
		// colored values, a combined tips block, and reject and accept buttons sent with the
		// family id.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());

		yztv_invite_join_family_title.setText(data.getInviteJoinFamilyTitle().title);
		yztv_invite_join_family_content.setText((CharSequence) data.getInviteJoinFamilyTitle().content);

		yztv_family_boss_title.setText(data.getFamilyBossTitle().title);
		yztv_family_boss_content.setText((CharSequence) data.getFamilyBossTitle().content);

		String originPayDiamond = data.getPayDiamond().title;
		// The {DIAMOND} position is read from the template before any replacement, and the
		// {OLDBOSS} position after the diamond text is in. The two spans line up only when
		// {DIAMOND} comes before {OLDBOSS}.
		int familyPosition = originPayDiamond.indexOf("{DIAMOND}");
		String tempAnchorPayDiamond = originPayDiamond.replace("{DIAMOND}", (CharSequence) data.getDiamond().content);
		int bossPosition = tempAnchorPayDiamond.indexOf("{OLDBOSS}");
		String finalAnchorApplyBasePay = tempAnchorPayDiamond.replace("{OLDBOSS}", (CharSequence) data.getFamilyBoss().content);
		// For example, the template "Pay {DIAMOND} to {OLDBOSS}" with "100" and "A" gives
		// familyPosition 4, then "Pay 100 to {OLDBOSS}" gives bossPosition 11. The text "Pay 100
		// to A" has spans from 4 to 7 and from 11 to 12, if getStrLength counts characters.
		SpannableString span = new SpannableString(finalAnchorApplyBasePay);
		// Both values are colored only when both placeholders are found. If either is missing, the
		// text is shown without color.
		if (familyPosition != -1 && bossPosition != -1) {
			SpannableUtils.setForegroundColor(
					span,
					familyPosition,
					familyPosition + StringUtils.getStrLength(data.getDiamond().content),
					data.getPayDiamond().content.color);
			SpannableUtils.setForegroundColor(
					span,
					bossPosition,
					bossPosition + StringUtils.getStrLength(data.getFamilyBoss().content),
					data.getPayDiamond().content.color);
		}
		yztv_pay_diamond.setText(span);

		// The tips block joins the non-empty sections with blank lines, and each title is glued
		// straight to its content. For example, tips "T", bonds title "B:" with "10", and tax
		// title "X:" with "5" give "T\n\nB:10\n\nX:5".
		String finalTransferTips = "";
		if (StringUtils.isNotEmpty(data.getTransferTips().content)) {
			finalTransferTips = data.getTransferTips().content + "\n\n";
		}
		if (StringUtils.isNotEmpty(data.getBonds().content)) {
			finalTransferTips = finalTransferTips + "" +
					data.getBonds().title + data.getBonds().content + "\n\n";
		}

		if (StringUtils.isNotEmpty(data.getTax().content)) {
			finalTransferTips = finalTransferTips + data.getTax().title + data.getTax().content;
		}
		yztv_transfer_tips.setText(finalTransferTips);
		yztv_transfer_explain.setText((CharSequence) data.getTransferExplain().content);


		yztv_reject_apply.setOnClickListener(v -> {
			// Both buttons send the family id content and applyId, with -1 to reject and 1 to
			// accept.
			HttpUtils.requestFamilyTransferProcess(data.getFamilyId().content,
					-1,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_reject_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
		yztv_agree_apply.setOnClickListener(v -> {
			HttpUtils.requestFamilyTransferProcess(data.getFamilyId().content,
					1,
					data.getApplyId())
					.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
						@Override
						public void onSuccess(BaseBean baseBean) {
							if (baseBean.httpRequestHasData()) {
								ToastUtils.show(ResourceUtils.getString(R.string.family_notice_agree_success));
							} else {
								baseBean.toastDetail();
							}
						}
					});
		});
	}


	// type 20: anchor bought out by another family
	private void bindAnchorBy(
			ViewHolder holder,
			AnchorByMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		FamilyNotifiSubjectContentItemView item_view_by_diamond_num;
		FamilyNotifiSubjectContentItemView item_view_anchor_name;
		FamilyNotifiSubjectContentItemView item_view_former_family;
		YzTextView yztv_content_tips;
		YzTextView yztv_remind;


		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		item_view_by_diamond_num = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_by_diamond_num);
		item_view_anchor_name = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_anchor_name);
		item_view_former_family = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_former_family);
		yztv_content_tips = (YzTextView) holder.get(R.id.yztv_content_tips);
		yztv_remind = (YzTextView) holder.get(R.id.yztv_remind);


		// Fills the notice that an anchor was taken over. It shows three title and content pairs
		// and the tips text. The remind button sends a transfer reminder for the uid when the
		// message carries one.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());
		item_view_by_diamond_num.setTitleText(data.getPay().title);
		item_view_by_diamond_num.setContentText(data.getPay().content);

		item_view_anchor_name.setTitleText(data.getInvitationAnchor().title);
		item_view_anchor_name.setContentText(data.getInvitationAnchor().content);

		item_view_former_family.setTitleText(data.getFormerFamily().title);
		item_view_former_family.setContentText(data.getFormerFamily().content);

		yztv_content_tips.setText((CharSequence) data.getTips().content);


		// Without a uid, the remind button is left with no listener.
		if (data.getUid() != null) {
			yztv_remind.setOnClickListener(v -> {
				// The reminder request sends only the uid content. A response with data shows the
				// success toast, and any other response shows its own detail.
				HttpUtils.requestTransferTips(data.getUid().content)
						.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
							@Override
							public void onSuccess(BaseBean baseBean) {
								if (baseBean.httpRequestHasData()) {
									ToastUtils.show(ResourceUtils.getString(R.string.anchor_transfer_tips_success));
								} else {
									baseBean.toastDetail();
								}
							}
						});
			});
		} else {
			yztv_remind.setOnClickListener(null);
		}

	}

	// type 21: anchor transferred out of the family
	private void bindAnchorTransferQuit(
			ViewHolder holder,
			AnchorTransferQuitMessage data, int position) {
		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		FamilyNotifiSubjectContentItemView item_view_nickname;
		FamilyNotifiSubjectContentItemView item_view_uid;
		FamilyNotifiSubjectContentItemView item_view_jion_family;
		FamilyNotifiSubjectContentItemView item_view_family_boss;
		FamilyNotifiSubjectContentItemView item_view_diamond_num;
		YzTextView yztv_explain_income;
		YzTextView yztv_tips;


		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		item_view_nickname = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_nickname);
		item_view_uid = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_uid);
		item_view_jion_family = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_jion_family);
		item_view_family_boss = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_family_boss);
		item_view_diamond_num = (FamilyNotifiSubjectContentItemView) holder.get(R.id.item_view_diamond_num);
		yztv_explain_income = (YzTextView) holder.get(R.id.yztv_explain_income);
		yztv_tips = (YzTextView) holder.get(R.id.yztv_tips);

		// Fills the transfer-quit notice: five title and content pairs, then an income explanation
		// and the tips text.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());
		item_view_nickname.setTitleText(data.getNickName().title);
		item_view_nickname.setContentText(data.getNickName().content);

		item_view_uid.setTitleText(data.getUid().title);
		item_view_uid.setContentText(data.getUid().content);

		item_view_jion_family.setTitleText(data.getFamily().title);
		item_view_jion_family.setContentText(data.getFamily().content);

		item_view_family_boss.setTitleText(data.getFamilyBoss().title);
		item_view_family_boss.setContentText(data.getFamilyBoss().content);

		item_view_diamond_num.setTitleText(data.getTransferDiamond().title);
		item_view_diamond_num.setContentText(data.getTransferDiamond().content);

		// Unlike the transfer offer, titles and contents are separated by a space here. For
		// example, explanation "E", bonds "B:" with "10", and tax "T:" with "5" give "E\n\nB:
		// 10\n\nT: 5". An empty tax section leaves the trailing blank lines.
		String incomePopup = "";
		if (StringUtils.isNotEmpty(data.getIncomeExplain().content)) {
			incomePopup = incomePopup + data.getIncomeExplain().content + "\n\n";
		}
		if (StringUtils.isNotEmpty(data.getBonds().content)) {
			incomePopup = incomePopup + data.getBonds().title + " " + data.getBonds().content + "\n\n";
		}
		if (StringUtils.isNotEmpty(data.getTax().content)) {
			incomePopup = incomePopup + data.getTax().title + " " + data.getTax().content;
		}
		yztv_explain_income.setText(incomePopup);
		yztv_tips.setText((CharSequence) data.getTips().content);

	}


	// type 22: anchor data review result
	private void bindAnchorDataReview(
			ViewHolder holder,
			AnchorDataReviewMessage item, int position) {
		YzTextView yztv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_date;
		YzTextView yztv_content;
		YzTextView yztv_result_explain;
		YzTextView yztv_again_fill_in;

		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (YzTextView) holder.get(R.id.yztv_content);
		yztv_result_explain = (YzTextView) holder.get(R.id.yztv_result_explain);
		yztv_again_fill_in = (YzTextView) holder.get(R.id.yztv_again_fill_in);

		// Fills the data review result, where the result explanation is shown as its title, a
		// space and its content.
		yztv_title.setText(item.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(item.getTime()));
		yztv_date.setText(item.getDate());
		yztv_content.setText(item.getContent());
		yztv_result_explain.setText(item.getResultExplain().title + " " + item.getResultExplain().content);
		// The fill-in label shows the URL section's title, while its content is the address opened
		// when the row is tapped.
		yztv_again_fill_in.setText(item.getUrl().title);

		// The whole row opens the review URL through goWebShare, so a tap anywhere on the card
		// leads to the form.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(
					View v) {
				GoWebHelper.getInstance().goWebShare(
						baseView,
						item.getUrl().content,
						true,
						false,
						0);
			}
		});


	}

	// type 19: anchor apply base pay
	private void bindAnchorApplyBasePay(
			ViewHolder holder,
			AnchorApplyBasePayMessage
					item, int position) {
		YzTextView yztv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_date;
		YzTextView yztv_content;
		YzTextView yztv_explain;
		YzTextView yztv_again_fill_in;
		YzTextView yztv_view_url;

		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (YzTextView) holder.get(R.id.yztv_content);
		yztv_explain = (YzTextView) holder.get(R.id.yztv_explain);
		yztv_again_fill_in = (YzTextView) holder.get(R.id.yztv_again_fill_in);
		yztv_view_url = (YzTextView) holder.get(R.id.yztv_view_url);

		// Fills the base-pay application result. The header, date and content are always written,
		// and the link section decides whether the row can be tapped.
		yztv_title.setText(item.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(item.getTime()));
		yztv_date.setText(item.getDate());
		yztv_content.setText(item.getContent());
		// A non-empty link title hides the view-url label and makes the whole row open the link
		// content as a web page. With an empty title the label is not changed and the row gets no
		// click listener.
		if (StringUtils.isNotEmpty(item.getLink().title)) {
			yztv_view_url.setVisibility(View.GONE);

			holder.itemView.setOnClickListener(v -> {
				GoWebHelper.getInstance().goWebShare(
						baseView, item.getLink().content,
						true,
						false,
						0);
			});
		} else {
			holder.itemView.setOnClickListener(null);
		}


	}

	// types 24 and 25: direct invite income
	private void bindDirectInviteIncome(
			ViewHolder holder,
			DirectInviteIncomeMessage data, int position) {
		TextView item_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_date;
		TextView yztv_content;
		YzTextView yztv_diamond_num;
		TextView yztv_diamond_title;
		YzTextView yztv_score_num;
		TextView yztv_score_title;

		item_title = (TextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		yztv_diamond_num = (YzTextView) holder.get(R.id.yztv_diamond_num);
		yztv_diamond_title = (TextView) holder.get(R.id.yztv_diamond_title);
		yztv_score_num = (YzTextView) holder.get(R.id.yztv_score_num);
		yztv_score_title = (TextView) holder.get(R.id.yztv_score_title);

		// Shared by DIRECT_INVITE_INCOME and INVITE_PUPIL_INCOME. It shows an invite sentence with
		// two colored values, then the diamond and point amounts.
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		item_title.setText(data.getTitle());
		yztv_date.setText(data.getDate());

		String originInviteInfo = data.getIviteInfo().title;

		// For example, "{NICKNAME} earned {INCOME}" with "abc" and "9.9" gives start1 0. Then "abc
		// earned {INCOME}" gives start2 11, and "abc earned 9.9" has spans from 0 to 3 and from 11
		// to 14. This holds only when {NICKNAME} comes before {INCOME}.
		int start1 = originInviteInfo.indexOf("{NICKNAME}");
		String tempPerformanceContent = originInviteInfo.replace("{NICKNAME}", (CharSequence) data.getNickName().content);
		int start2 = tempPerformanceContent.indexOf("{INCOME}");
		String finalPerformanceContent = tempPerformanceContent.replace("{INCOME}", (CharSequence) data.getIncomeRmb().content);
		SpannableString span = new SpannableString(finalPerformanceContent);
		// As on the transfer card, color is applied only when both placeholders are found.
		if (start1 != -1 && start2 != -1) {
			SpannableUtils.setForegroundColor(
					span,
					start1,
					start1 + StringUtils.getStrLength(data.getNickName().content),
					data.getIviteInfo().content.color);
			SpannableUtils.setForegroundColor(
					span,
					start2,
					start2 + StringUtils.getStrLength(data.getIncomeRmb().content),
					data.getIviteInfo().content.color);
		}
		yztv_content.setText(span);
		// Diamond and point amounts are shown as sent, without the plus sign the live cards add.
		yztv_diamond_title.setText(data.getAddDiamond().title);
		yztv_diamond_num.setText((CharSequence) data.getAddDiamond().content);
		yztv_score_num.setText((CharSequence) data.getPoint().content);
		yztv_score_title.setText(data.getPoint().title);
	}

	// type 26: invited anchor income
	private void bindInviteAnchorIncome(
			ViewHolder holder,
			InviteAnchorIncomeMessage data, int position) {

		TextView tv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_date;
		TextView yztv_content;
		YzTextView yztv_diamond_num;
		TextView yztv_diamond_title;
		YzTextView yztv_tips;

		tv_title = (TextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		yztv_diamond_num = (YzTextView) holder.get(R.id.yztv_diamond_num);
		yztv_diamond_title = (TextView) holder.get(R.id.yztv_diamond_title);
		yztv_tips = (YzTextView) holder.get(R.id.yztv_tips);

		tv_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_date.setText(data.getDate());

		String originInviteInfo = data.getInviteInfo().title;

		// {USERNUMS} is filled from the own-gain content and colored. {DIAMOND} is removed with an
		// empty string after start1 is taken, so the span holds only when {DIAMOND} comes after
		// {USERNUMS}.
		int start1 = originInviteInfo.indexOf("{USERNUMS}");
		String tempPerformanceContent = originInviteInfo.replace("{USERNUMS}", (CharSequence) data.getOwnGainXiaoJuan().content);
		String finalPerformanceContent = tempPerformanceContent.replace("{DIAMOND}", "");
		SpannableString span = new SpannableString(finalPerformanceContent);
		if (start1 != -1) {
			SpannableUtils.setForegroundColor(
					span,
					start1,
					start1 + StringUtils.getStrLength(data.getOwnGainXiaoJuan().content),
					data.getInviteInfo().content.color);
		}
		yztv_content.setText(span);
		yztv_diamond_num.setText((CharSequence) data.getGainDiamond().content);
		yztv_diamond_title.setText(data.getGainDiamond().title);
		yztv_tips.setText((CharSequence) data.getTips().content);

		// Tapping the card opens DailyIncomeFragment.
		holder.itemView.setOnClickListener(v -> {
			baseView.startFragment(DailyIncomeFragment.class);
		});
	}

	// type 27: invited user registered
	private void bindInviteRegisterYabo(
			ViewHolder holder,
			InviteRegisterYaboMessage data, int position) {

		TextView tv_title;
		TextView ixnetor_msg_time;
		YzTextView yztv_date;
		TextView yztv_content;
		YzTextView yztv_tips;

		tv_title = (TextView) holder.get(R.id.yztv_title);
		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);
		yztv_tips = (YzTextView) holder.get(R.id.yztv_tips);

		tv_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_date.setText(data.getDate());


		String originInviteInfo = data.getInviteInfo().title;

		// Uses the same two-placeholder scheme as the direct invite card, with {NICKNAME} and
		// {POINT}, and colors both only when both are found.
		int start1 = originInviteInfo.indexOf("{NICKNAME}");
		String tempPerformanceContent = originInviteInfo.replace("{NICKNAME}", (CharSequence) data.getNickName().content);
		int start2 = tempPerformanceContent.indexOf("{POINT}");
		String finalPerformanceContent = tempPerformanceContent.replace("{POINT}", (CharSequence) data.getPoint().content);
		SpannableString span = new SpannableString(finalPerformanceContent);
		if (start1 != -1 && start2 != -1) {
			SpannableUtils.setForegroundColor(
					span,
					start1,
					start1 + StringUtils.getStrLength(data.getNickName().content),
					data.getInviteInfo().content.color);
			SpannableUtils.setForegroundColor(
					span,
					start2,
					start2 + StringUtils.getStrLength(data.getPoint().content),
					data.getInviteInfo().content.color);
		}
		yztv_content.setText(span);
		yztv_tips.setText((CharSequence) data.getTips().content);

		// Tapping the card opens InviteIncomeBillFragment.
		holder.itemView.setOnClickListener(v -> {
			baseView.startFragment(InviteIncomeBillFragment.class);
		});
	}

	// type 28: invite binding removed
	private void bindInviteBindingRemove(
			ViewHolder holder,
			InviteBindingRemoveMessage data, int position) {

		TextView ixnetor_msg_time;
		YzTextView yztv_title;
		YzTextView yztv_date;
		TextView yztv_content;

		ixnetor_msg_time = (TextView) holder.get(R.id.ixnetor_msg_time);
		yztv_title = (YzTextView) holder.get(R.id.yztv_title);
		yztv_date = (YzTextView) holder.get(R.id.yztv_date);
		yztv_content = (TextView) holder.get(R.id.yztv_content);

		yztv_title.setText(data.getTitle());
		ixnetor_msg_time.setText(DateUtils.formatDateTime(data.getTime()));
		yztv_date.setText(data.getDate());

		String originUnBindInfo = data.getUnBindInfo().title;

		// A single {NICKNAME} placeholder is filled and colored. For example, "{NICKNAME} unbound"
		// with "abc" colors characters 0 to 3, and a template without the placeholder is shown
		// uncolored.
		int start1 = originUnBindInfo.indexOf("{NICKNAME}");
		String tempUnBindContent = originUnBindInfo.replace("{NICKNAME}", (CharSequence) data.getNickName().content);
		SpannableString span = new SpannableString(tempUnBindContent);
		if (start1 != -1) {
			SpannableUtils.setForegroundColor(
					span,
					start1,
					start1 + StringUtils.getStrLength(data.getNickName().content),
					data.getUnBindInfo().content.color);
		}
		yztv_content.setText(span);
	}

	/**
	 * Fills a title and value like setItemView, then prefixes the value with a plus sign when it
	 * has none. For example, "30" is shown as "+30", while "+30" is left as it is.
	 */
	private void setHasPlusItemView(
			TextView textView,
			TextView textView2,
			NotifyMessage.Item<String> item) {
		setItemView(textView, textView2, item);

		// Skips the prefix when the item is absent (the views are already hidden), when the
		// content already holds a plus, or when there is no value view.
		if (item == null || item.content.contains("+") || textView2 == null) {
			return;
		}
		textView2.setText("+" + item.content);
	}

	/**
	 * Writes an item's title and content into a pair of views. Either view may be null and is then
	 * skipped. A null item makes each given view INVISIBLE, so the layout keeps its space.
	 */
	private void setItemView(
			TextView textView,
			TextView textView2,
			NotifyMessage.Item<String> item) {
		if (textView != null && item != null) {
			textView.setText(item.title);
			textView.setVisibility(View.VISIBLE);
		} else {
			// Without an item the title is hidden but its text is not cleared, so the text comes
			// back if a later bind shows it again.
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
		}

		if (textView2 != null && item != null) {
			textView2.setText(item.content);
			textView2.setVisibility(View.VISIBLE);
		} else {
			if (textView2 != null) {
				textView2.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Prefixes a plus sign unless the text is empty or already has one. For example, "15" becomes
	 * "+15", while "+15" and "" come back unchanged.
	 */
	private String addPlusChar(String originStr) {
		if (!StringUtils.isNotEmpty(originStr) || originStr.contains("+")) {
			return originStr;
		}
		return "+" + originStr;
	}


}
