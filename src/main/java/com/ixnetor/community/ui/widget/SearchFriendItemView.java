/*
 * Row view for one friend search result. setData binds a SearchFriendListBean.DataBean: nickname,
 * colored id text, a fixed-size avatar, a level icon, and an add button shown only when the entry
 * is not yet a friend. Tapping the row opens that user's zone page through BusinessHelper, and
 * tapping the add button starts a friend request through ZhaiyouApplyHelper; both pass along
 * baseView, which only the BaseView constructor sets. The bound entry is kept in friendEntity for
 * these click paths.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.ZhaiyouApplyHelper;

/**
 * 搜索好友详情 Item 页
 *
 */
public class SearchFriendItemView extends LinearLayout implements View.OnClickListener {
    private Context    context;
    private BaseView baseView;
    private YzImageView   richBgIconView;

    public SearchFriendItemView(BaseView baseView) {
        super(baseView.getContext());
        this.context = baseView.getContext();
        this.baseView = baseView;
        initView();
    }

    /**
     * The last entry handed to setData; a call with some other type leaves it unchanged.
     */
    private SearchFriendListBean.DataBean friendEntity;//好友实体类
    private YzTextView   friendYaHao;
    private YzTextView   friendName;
    private YzTextView   tv_add_friends;
    private YzImageView  friendHead;

    public SearchFriendItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SearchFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Attaching to this LinearLayout makes the layout's views its children, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_search_add_friend_info_item, this, true);
        friendName = (YzTextView) findViewById(R.id.yztv_add_friend_nickname);
        friendHead = (YzImageView) findViewById(R.id.yziv_friend_head);
        richBgIconView = (YzImageView) findViewById(R.id.rich_bg_with_icon);
        friendYaHao = (YzTextView) findViewById(R.id.yztv_add_friend_ya_hao);
        tv_add_friends = (YzTextView) findViewById(R.id.tv_add_friends);
        findViewById(R.id.linear_item).setOnClickListener(this);
        tv_add_friends.setOnClickListener(this);
    }

    /**
     * Any argument that is not a DataBean keeps the previous entry and simply re-binds the views
     * from it; before any entry is set, nothing is changed.
     */
    public void setData(Object data) {
        if (data instanceof SearchFriendListBean.DataBean) {
            this.friendEntity = (SearchFriendListBean.DataBean) data;
        }
        if (friendEntity != null) {
            friendName.setText(friendEntity.getNickname());
            friendYaHao.setText(friendEntity.getUidProcessColor().toString());
            // The avatar is loaded at a fixed 38dp square, with the round placeholder shown until
            // it arrives.
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(friendEntity.getFaceimg()), friendHead, DensityUtil.dip2px(getContext(), 38), DensityUtil.dip2px(getContext(), 38),
                    R.mipmap.default_place_holder_circle);
            LevelManagerUtils.getInstance().updateLevelUiIcon(friendEntity.getLevel(),richBgIconView);
            // The add button is hidden for existing friends and shown again otherwise, so a reused
            // row always reflects the current entry.
            if (friendEntity.isFriend()) {//这里根据是否已经是好友来判断是否显示添加按钮
                tv_add_friends.setVisibility(GONE);
            } else {
                tv_add_friends.setVisibility(VISIBLE);
            }
        }
    }

    public interface ToZonePageListener {
        void toZonePage(SearchFriendListBean.DataBean dataBean);
    }

    private ToZonePageListener toZonePageListener;

    public void setToZonePageListener(ToZonePageListener toZonePageListener) {
        this.toZonePageListener = toZonePageListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_item:
                // The numeric uid is turned into a String by concatenating it with an empty
                // literal.
                if (friendEntity != null)
                    BusinessHelper.getInstance().goZonePageFromSearch(baseView, friendEntity.getUid() + "");
                break;
            case R.id.tv_add_friends:
                // A new helper is made for every tap, bound to the BaseView given at construction.
                ZhaiyouApplyHelper zhaiyouApplyHelper =new ZhaiyouApplyHelper(baseView);
                zhaiyouApplyHelper.startZhaiyouApply(friendEntity.getUid() + "", true);
                break;
        }
    }
}
