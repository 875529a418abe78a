/*
 * Feeds a sticky expandable list of direct-invitation income. Each group row is an invited user
 * with avatar, nickname, level frame, invite-level image, diamond count and invited count, and
 * expanding the group shows that user's own invitees as child rows. Group rows are appended
 * through setGroupDataList. Child rows are loaded one group at a time: the caller records the
 * group with setCurrentExpandGroupId, then passes the fetched list to setChildDataList, which
 * stores it under that position. Tapping a group's arrow toggles expansion on the list view and
 * then reports the position to the registered indicator listener.
 */
package com.ixnetor.community.ui.biz.treasure.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankOneLevelBean;
import com.ixnetor.community.entity.net.invite.RespDirectInviteRankSecondLevelBean;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.StickyExpandableListView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:直接邀请收益适配器
 */
public class DirectInvitationIncomeAdapter extends StickyExpandableListView.StickyHeaderAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private StickyExpandableListView listView;
	/**
	 * Group position under which setChildDataList stores the next child list; it stays -1 until
	 * setCurrentExpandGroupId is called, and children stored under -1 belong to no visible group.
	 */
	private int currentExpandGroupId = -1;
	/**
	 * Without this listener, arrow taps do nothing, because the click handler checks it before
	 * toggling.
	 */
	private ViewGroupIndicatorOnClickListener indicatoronClickListener;
	private List<RespDirectInviteRankOneLevelBean.DataEntity.ResultEntity> groupDataList = new ArrayList<>();

	/**
	 * Child lists keyed by group position, holding entries only for groups whose children have
	 * been loaded.
	 */
	private Map<Integer, List<RespDirectInviteRankSecondLevelBean.DataEntity>> childDataMap = new HashMap<>();


	public DirectInvitationIncomeAdapter(Context context, StickyExpandableListView listView) {
		inflater = LayoutInflater.from(context);
		this.listView = listView;
	}

	public void setViewGroupIndicatorOnClickListener(ViewGroupIndicatorOnClickListener indicatoronClickListener) {
		this.indicatoronClickListener = indicatoronClickListener;
	}

	@Override
	public void configureHeadView(View headView, int groupPosition, int childPosition, int alpha) {

	}

	@Override
	public int getGroupCount() {
		return groupDataList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with no loaded child list reports zero children, so it expands to nothing rather
		// than failing.
		return childDataMap.containsKey(groupPosition) ? childDataMap.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupDataList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Unlike getChildrenCount, this does not check the map, so it is only valid for groups
		// whose child list has been stored.
		return childDataMap.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are derived from positions: group 2, child 3 gives 23. hasStableIds returns false,
		// so the list does not treat these ids as stable across data changes.
		return groupPosition * 10 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Views are recycled with their holder stored as the tag, so every field is reset on each
	 * call, not only when the view is first inflated.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			groupViewHolder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.item_direct_invitation_income_group, null);
			groupViewHolder.yzivIndicator = ((YzImageView) convertView.findViewById(R.id.yziv_indicator));
			groupViewHolder.viewGroupBottomLine = convertView.findViewById(R.id.view_group_bottom_line);
			groupViewHolder.richBgHead = ((RichBgWithIconView) convertView.findViewById(R.id.rich_bg_head));
			groupViewHolder.yzivHead = ((YzImageView) convertView.findViewById(R.id.yziv_head));
			groupViewHolder.yztvDiamondNum = ((YzTextView) convertView.findViewById(R.id.yztv_diamond_num));
			groupViewHolder.yztvMemberNum = ((YzTextView) convertView.findViewById(R.id.yztv_member_num));
			groupViewHolder.yztvName = ((YzTextView) convertView.findViewById(R.id.yztv_name));
			groupViewHolder.yzivZhaiLevel = ((YzImageView) convertView.findViewById(R.id.yziv_zhai_level));
			//设置Tag
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		groupViewHolder.yzivIndicator.setClickable(true);
		// Order matters here. setGroupViewData runs after updateIndicator and may hide the arrow
		// when the user has no invitees. The click listener is rebound last, so a recycled row
		// toggles its current position rather than the one it was first built for.
		updateIndicator(groupViewHolder, isExpanded, groupPosition);
		setGroupViewData(groupViewHolder, groupPosition);
		initIndicatorEvent(groupViewHolder.yzivIndicator, groupPosition);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			childViewHolder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_direct_invitation_income_child, null);
			childViewHolder.viewHeadBg = convertView.findViewById(R.id.view_head_bg);
			childViewHolder.yzivLine = (YzImageView) convertView.findViewById(R.id.yziv_line);
			childViewHolder.yzivZhaiLevel = (YzImageView) convertView.findViewById(R.id.yziv_zhai_level);
			childViewHolder.yzivHead = (YzImageView) convertView.findViewById(R.id.yziv_head);
			childViewHolder.yztvName = (YzTextView) convertView.findViewById(R.id.yztv_name);
			childViewHolder.richBgWithHead = (RichBgWithIconView) convertView.findViewById(R.id.rich_bg_with_head);
			childViewHolder.yztvDiamondNum = ((YzTextView) convertView.findViewById(R.id.yztv_diamond_num));
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		// First-child and last-child decoration depends on the group's child count, so it is
		// recomputed on every bind of a recycled row.
		updateHeadBg(childViewHolder.viewHeadBg, groupPosition, childPosition);
		updateChildItemLine(childViewHolder.yzivLine, groupPosition, childPosition);
		setChildViewData(childViewHolder, groupPosition, childPosition);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private void setChildViewData(ChildViewHolder childViewHolder, int groupPosition, int childPosition) {
		// When a group has no stored child list, nothing is rebound and the recycled row keeps
		// what it showed before.
		RespDirectInviteRankSecondLevelBean.DataEntity dataEntity = childDataMap.containsKey(groupPosition) ? childDataMap.get(groupPosition).get(childPosition) : null;
		if (dataEntity != null) {
			childViewHolder.richBgWithHead.setLevelIconByLevel(dataEntity.getLevel());
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dataEntity.getFace()), childViewHolder.yzivHead, R.mipmap
					.default_place_holder_circle);
			childViewHolder.yztvName.setText(dataEntity.getNickname());
			childViewHolder.yztvDiamondNum.setText(dataEntity.getDiamonds() + "");
			int zhaiLevelRes = LevelManagerUtils.getInstance().getInviteLevelResource(dataEntity.getInvlevel());
			childViewHolder.yzivZhaiLevel.setImageResource(zhaiLevelRes);
			// The invite-level resource may be an AnimationDrawable, which shows only its first
			// frame until start is called.
			Drawable zhaiLevelDrawable = childViewHolder.yzivZhaiLevel.getDrawable();
			if (zhaiLevelDrawable instanceof AnimationDrawable) {
				((AnimationDrawable) zhaiLevelDrawable).start();
			}
		}
	}

	private void setGroupViewData(GroupViewHolder groupViewHolder, int groupPosition) {
		RespDirectInviteRankOneLevelBean.DataEntity.ResultEntity resultEntity = groupDataList.get(groupPosition);
		ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(resultEntity.getFace()), groupViewHolder.yzivHead, R.mipmap
				.default_place_holder_circle);
		groupViewHolder.yztvName.setText(resultEntity.getNickname());
		groupViewHolder.richBgHead.setLevelIconByLevel(resultEntity.getLevel());
		// getFlag is read as the number of people this user invited. Zero or less blanks the count
		// and makes the arrow invisible, so the group cannot be toggled from the arrow; a flag of
		// 3 shows the text (3).
		int invitedNum = resultEntity.getFlag();
		if (invitedNum <= 0) {
			groupViewHolder.yztvMemberNum.setText("");
			groupViewHolder.yzivIndicator.setVisibility(View.INVISIBLE);
		} else {
			groupViewHolder.yztvMemberNum.setText("(" + invitedNum + ")");
			groupViewHolder.yzivIndicator.setVisibility(View.VISIBLE);
		}
		groupViewHolder.yztvDiamondNum.setText(resultEntity.getDiamonds() + "");
		int zhaiLevelRes = LevelManagerUtils.getInstance().getInviteLevelResource(resultEntity.getInvlevel());
		groupViewHolder.yzivZhaiLevel.setImageResource(zhaiLevelRes);
		Drawable zhaiLevelDrawable = groupViewHolder.yzivZhaiLevel.getDrawable();
		if (zhaiLevelDrawable instanceof AnimationDrawable) {
			((AnimationDrawable) zhaiLevelDrawable).start();
		}
	}

	/**
	 * 描述:更新头背景
	 */
	private void updateHeadBg(View headBg, int groupPosition, int childPosition) {
		// The header background shows only on the first child of a group with more than one child,
		// for example child 0 of 3; it is hidden first so recycled rows do not keep it.
		headBg.setVisibility(View.GONE);
		if (childPosition == 0 && getChildrenCount(groupPosition) > 1) {
			headBg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 描述:更新子Item线
	 */
	private void updateChildItemLine(YzImageView lineView, int groupPosition, int childPosition) {
		// With 3 children, positions 0, 1 and 2 get the first, middle and last lines. A lone child
		// fails the first test because the count is 1, then matches the second and gets the
		// last-item line.
		if (childPosition == 0 && getChildrenCount(groupPosition) > 1) {
			lineView.setImageResource(R.drawable.icon_direct_invitation_first_item_line);
		} else if (childPosition == getChildrenCount(groupPosition) - 1) {
			lineView.setImageResource(R.drawable.icon_direct_invitation_last_item_line);
		} else {
			lineView.setImageResource(R.drawable.icon_direct_invitation_item_line);
		}

	}


	@Override
	public void onHeadViewClick(int groupPosition) {

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 描述:初始化指示器点击事件
	 */
	private void initIndicatorEvent(final YzImageView indicatorView, final int groupPosition) {
		// Expansion is toggled directly on the list view before the listener is notified, so the
		// listener sees the new expansion state.
		indicatorView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (indicatoronClickListener != null) {
					if (listView.isGroupExpanded(groupPosition)) {
						listView.collapseGroup(groupPosition);
					} else {
						listView.expandGroup(groupPosition);
					}
					indicatoronClickListener.OnIndicatorClick(groupPosition);
				}
			}
		});
	}

	private void updateIndicator(GroupViewHolder groupViewHolder, boolean isExpanded, int groupPosition) {
		// Expanded groups get a down arrow, a shaped head background and no bottom line; collapsed
		// groups get a right arrow, a transparent head background and the bottom line.
		if (isExpanded) {//展开
			groupViewHolder.yzivIndicator.setImageResource(R.mipmap.icon_direct_invitation_down_arrow);
			groupViewHolder.yzivHead.setBackgroundResource(R.drawable.shape_direct_invite_list_group_head);
			groupViewHolder.viewGroupBottomLine.setVisibility(View.GONE);
			LogUtils.debug("isExpanded" + isExpanded + "-------------groupPosition" + groupPosition);
		} else {
			groupViewHolder.yzivIndicator.setImageResource(R.mipmap.icon_direct_invitation_right_arrow);
			groupViewHolder.yzivHead.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
			groupViewHolder.viewGroupBottomLine.setVisibility(View.VISIBLE);
		}
	}
	public interface ViewGroupIndicatorOnClickListener {
		void OnIndicatorClick(int groupPosition);
	}

	public static class GroupViewHolder {
		YzImageView yzivIndicator;
		View viewGroupBottomLine;
		RichBgWithIconView richBgHead;
		YzImageView yzivHead;
		YzTextView yztvDiamondNum;
		YzTextView yztvMemberNum;
		YzTextView yztvName;
		YzImageView yzivZhaiLevel;
	}

	public static class ChildViewHolder {
		View viewHeadBg;
		YzImageView yzivLine;
		YzImageView yzivZhaiLevel;
		YzImageView yzivHead;
		YzTextView yztvName;
		RichBgWithIconView richBgWithHead;
		YzTextView yztvDiamondNum;
	}

	/**
	 * 描述:设置当前展开分组的id
	 */
	public void setCurrentExpandGroupId(int groupId) {
		// Must be called before setChildDataList, which uses this value as the key for the
		// incoming children.
		this.currentExpandGroupId = groupId;
	}

	/**
	 * 描述:获取指定分组子项的uid
	 */
	public int getChildUid(int groupPosition, int childPosition) {
		// Casts without a type check and goes through getChild, so the group's child list must
		// already be stored.
		RespDirectInviteRankSecondLevelBean.DataEntity secondLevelDataEntity = (RespDirectInviteRankSecondLevelBean.DataEntity) getChild
				(groupPosition,
						childPosition);
		return secondLevelDataEntity.getUid();
	}

	/**
	 * 描述:获取当前展开分组的id
	 */
	public int getExpandGroupUid(int groupPosition) {
		RespDirectInviteRankOneLevelBean.DataEntity.ResultEntity resultEntity = (RespDirectInviteRankOneLevelBean.DataEntity
				.ResultEntity) getGroup(groupPosition);
		return resultEntity.getUid();
	}

	/**
	 * 描述:设置一级分组数据
	 */
	public void setGroupDataList(RespDirectInviteRankOneLevelBean.DataEntity dataEntity) {
		// Appends to the existing groups rather than replacing them, so a fresh load calls
		// clearAdapterAllData first.
		groupDataList.addAll(dataEntity.getResult());
		notifyDataSetChanged();
	}

	/**
	 * 描述:清除所有数据
	 */
	public void clearAdapterAllData() {
		// Groups and all loaded child lists are dropped together, because child lists are keyed by
		// positions that would no longer match.
		groupDataList.clear();
		childDataMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * 描述:设置子项数据
	 */
	public void setChildDataList(RespDirectInviteRankSecondLevelBean bean) {
		// Replaces any list already stored for the current group, so reloading a group's children
		// does not duplicate them.
		if (childDataMap.containsKey(currentExpandGroupId)) {
			childDataMap.remove(currentExpandGroupId);
		}
		childDataMap.put(currentExpandGroupId, bean.getData());
		notifyDataSetChanged();
	}


}
