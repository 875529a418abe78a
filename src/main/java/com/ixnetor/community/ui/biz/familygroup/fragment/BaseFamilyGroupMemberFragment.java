/*
 * Shows a paged, pull-to-refresh list of one family group's members in a RecyclerView, with
 * subclasses supplying the adapter and the model. initExtra reads the group id from the
 * FragmentIntent. initView then wires the title bar and the adapter, builds a
 * PullToRefreshDataController that loads each page through model.requestFamilyGroupMemberList with
 * that id, and starts the first load. When a pull-to-refresh load completes, its response is
 * handed to afterInitData for subclasses. The static start picks the my-group or other-group
 * subclass from the group id and opens it.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentFamilyGroupMemberBinding;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.entity.net.familygroup.RespFamilyGroupMember;
import com.ixnetor.community.helper.FamilyGroupDataHelper;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.ui.biz.familygroup.OtherFamilyGroupMemberListFragment;
import com.ixnetor.community.ui.biz.familygroup.adapter.BaseFamilyGroupMemberAdapter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBasePresenter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$FamilyGroupMemberBaseView;
import com.ixnetor.community.ui.biz.familygroup.model.BaseFamilyGroupMemberModel;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public abstract class BaseFamilyGroupMemberFragment<T extends BaseFamilyGroupMemberAdapter, M extends BaseFamilyGroupMemberModel, P extends FamilyGroupMemberContract$FamilyGroupMemberBasePresenter> extends
        YzBaseFragment<FragmentFamilyGroupMemberBinding, M, P> implements FamilyGroupMemberContract$FamilyGroupMemberBaseView, YZTitleBar.OnTitlebarClickListener {


    protected RespFamilyGroupMember respFamilyGroupMember;
    protected String familyGroupId;//家族群id

    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run
     * first.
     */
    private PullToRefreshDataController<RespFamilyGroupMember> controller;
    protected T familyGroupMangerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_group_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter must exist before the controller is built, because the controller is given
        // it and fills it with pages.
        familyGroupMangerAdapter = buildFamilyGroupMemberAdapter();
        binding.yzTitleBar.setOnTitlebarClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(familyGroupMangerAdapter);
        // The CommonEmptyView built from R.string.not_member is handed to the controller along
        // with the refresh layout and this fragment.
        controller = new PullToRefreshDataController<RespFamilyGroupMember>(familyGroupMangerAdapter, this, binding.twRefresh, true, true, new CommonEmptyView(getContext(),
                R.string.not_member)) {
            @Override
            protected ObservableWrapper<RespFamilyGroupMember> getObserver(int page) {
                // familyGroupId is read at each page request, so it must already be set from the
                // intent when initData fires the first load.
                return model.requestFamilyGroupMemberList(familyGroupId, page);
            }


            @Override
            protected void onLoadDataError(int page, boolean isPullToRefresh, RespFamilyGroupMember bean) {
                super.onLoadDataError(page, isPullToRefresh, bean);
                // Runs after the base error handling, so every failed page, whether refresh or
                // load-more, also shows a network-error toast.
                YzToastUtils.showNetWorkError();
            }

            @Override
            protected void onLoadDataSuccess(int page, RespFamilyGroupMember respBean, boolean isPullToRefresh) {
                super.onLoadDataSuccess(page, respBean, isPullToRefresh);
            }

            @Override
            protected void onLoadComplete(RespFamilyGroupMember respBean, Boolean success, boolean isPullToRefresh) {
                super.onLoadComplete(respBean, success, isPullToRefresh);
                // Only refresh loads reach afterInitData, so loading later pages keeps the
                // response from the latest refresh; success is not checked, so a failed refresh is
                // passed on too.
                if (isPullToRefresh) {
                    afterInitData(respBean);
                }
            }
        };
        controller.initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the controller is released when the page closes.
        controller.onDestroy();
    }

    @Override
    public void memberItemClick(FamilyGroupMember member) {
        // The member's numeric uid is converted to a String for the zone page.
        BusinessHelper.getInstance().goZonePage(this, String.valueOf(member.uid));
    }

    /**
     * 初始化数据
     *
     */
    protected void afterInitData(RespFamilyGroupMember respBean) {
        // Subclasses override this to react to the refreshed response; respBean may come from an
        // unsuccessful load.
        this.respFamilyGroupMember = respBean;
    }

    /**
     * Called once per initView, before the RecyclerView and the controller are given the adapter.
     */
    protected abstract T buildFamilyGroupMemberAdapter();

    /**
     * Turns the title bar's right view into an icon-only search button. It clears the text, uses
     * the search icon as background, sets wrap-content size and converts an 18dp right margin to
     * pixels. It assumes the right view is a TextView with MarginLayoutParams.
     */
    protected void setRightViewBeSearch() {
        TextView rightView = (TextView) binding.yzTitleBar.getRightView();
        rightView.setText("");
        rightView.setBackgroundResource(R.mipmap.icon_family_member_search);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.rightMargin = DensityUtil.dip2px(18f);
        rightView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // The key must match the one written by the private start overload.
        familyGroupId = intent.getString("familyGroupId");

    }

    public static void start(BaseView view, String familyGroupId) {
        // If the group is one of the user's own groups, MyFamilyGroupMemberListFragment opens;
        // otherwise OtherFamilyGroupMemberListFragment opens.
        boolean isMyFamilyGroup = FamilyGroupDataHelper.getInstance().isMyFamilyGroup(familyGroupId);
        Class<? extends BaseFamilyGroupMemberFragment> fragmentClass = isMyFamilyGroup ? MyFamilyGroupMemberListFragment.class
                : OtherFamilyGroupMemberListFragment.class;

        start(view, familyGroupId, fragmentClass);
    }

    private static void start(BaseView view, String familyGroupId, Class<? extends BaseFamilyGroupMemberFragment> fragmentClass) {
        // The chosen class and group id travel in the FragmentIntent, and initExtra reads them
        // back in the new fragment.
        FragmentIntent intent = new FragmentIntent(fragmentClass);
        intent.putString("familyGroupId", familyGroupId);
        view.startFragment(intent);
    }

    @Override
    public void onTitlebarClick(View clickView, int id) {
        // The left button closes the page and the right one goes to clickRightView; other ids are ignored.
        switch (id) {
            case YZTitleBar.CLICK_ID_LEFT:
                this.finish();
                break;
            case YZTitleBar.CLICK_ID_RIGHT:
                clickRightView();
                break;
        }
    }


    /**
     * 右上角点击事件
     */
    protected void clickRightView() {

    }
}
