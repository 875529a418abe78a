/*
 * Lets the user pick recommended anchors from a horizontal strip and follow all the picked ones in
 * one request. The anchors arrive as a parcelable list in the arguments. onCreate drops the
 * current user's own entry and seeds the selection list with every remaining anchor; initView then
 * wires the follow button and builds the adapter over that same list. Tapping a cell toggles its
 * selected flag and its membership in the selection list, then recolors the follow button. The
 * follow button sends the selected uids joined by commas and, on success, either asks the listener
 * to refresh or finishes the parent fragment.
 */
package com.ixnetor.community.ui.biz.other.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentNotifyReconmandAnchorBinding;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.widget.MyLinearLayoutManager;
import com.ixnetor.community.ui.biz.livelist.fragment.CareAboutLiveFragment;
import com.ixnetor.community.ui.biz.other.adapter.AnchorReconmmendGrideViewAdapter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.ExtendUtilKt;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommendFragment extends YzBaseFragment<FragmentNotifyReconmandAnchorBinding, NullModel, NullPresenter> implements AdapterView.OnItemClickListener {
    private RecyclerView mAnchorGrideView;
    private AnchorReconmmendGrideViewAdapter adapter;
    private ArrayList<HomePageRoomDataBean.RecommendEntity> recommendEntities;
    private YzTextView mCareBtn;

    /**
     * Holds the anchors the follow request will send: the same objects as in recommendEntities,
     * added and removed as cells are toggled.
     */
    private ArrayList<HomePageRoomDataBean.RecommendEntity> mSelectEntityList = new ArrayList<>();
    /**
     * Set by a host that needs to reload its own list after a successful follow; it is consulted
     * only when the parent is a CareAboutLiveFragment.
     */
    private RefreshCareAnchorLayoutListener refreshCareAnchorLayoutListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify_reconmand_anchor;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            recommendEntities = bundle.getParcelableArrayList("data_key");
            // Filtering runs before the selection list is seeded, so a removed own entry is
            // neither shown in the strip nor sent in the follow request.
            filterData(recommendEntities);
            mSelectEntityList.addAll(recommendEntities);
        }
    }

    public void setRefreshCareAnchorLayoutListener(RefreshCareAnchorLayoutListener refreshCareAnchorLayoutListener) {
        this.refreshCareAnchorLayoutListener = refreshCareAnchorLayoutListener;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        this.mCareBtn = binding.careBtn;
        this.mAnchorGrideView = binding.anchorGrideview;

        mCareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mutilCareAnchor();
            }
        });

        // The strip gets a 50dp top margin and no bottom margin, both converted with dip2px so
        // they scale with screen density.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAnchorGrideView.getLayoutParams();
        int dips = DensityUtil.dip2px(getContext(), 0);
        int topDips = DensityUtil.dip2px(getContext(), 50);
        layoutParams.setMargins(0, topDips, 0, dips);

        // Inside the notify container the root gets bottom padding equal to the home page bottom
        // bar height.
        if (getParentFragment() instanceof NotifyRecommendAnchorFragmentContainer) {
            binding.rootLayout.setPadding(0, 0, 0, (int) ResourceUtils.getDimensionPixel(R.dimen.homepage_bottom_titlebar_height));
        }

        initData();
    }

    /**
     * Cell taps go to the BaseRecyclerAdapter listener set in initData; this AdapterView callback
     * has an empty body.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private void initData() {
        adapter = new AnchorReconmmendGrideViewAdapter(getContext(), recommendEntities);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mAnchorGrideView.setLayoutManager(manager);
        mAnchorGrideView.setAdapter(adapter);
        // With no item animator, notifyItemChanged in the click handler redraws the tapped cell
        // directly instead of running a change animation.
        mAnchorGrideView.setItemAnimator(null);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                LogUtils.debug("---------position------------ = " + position);
                HomePageRoomDataBean.RecommendEntity entity = adapter.getItem(position);
                // Each tap toggles the entity's flag and mirrors the change in mSelectEntityList.
                // updateBtnBg then restyles the button from the new list size, and
                // notifyItemChanged swaps the cell's icon.
                if (entity.isSelected()) {
                    entity.setSelected(false);
                    mSelectEntityList.remove(recommendEntities.get(position));
                    updateBtnBg();
                    ExtendUtilKt.onEvent(new TCAgent(), "unfollow");
                } else {
                    ExtendUtilKt.onEvent(new TCAgent(), "follow");
                    entity.setSelected(true);
                    mSelectEntityList.add(recommendEntities.get(position));
                    updateBtnBg();
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void mutilCareAnchor() {

        // Returning early on an empty selection also keeps deleteCharAt from getting -1 from
        // lastIndexOf, which would throw.
        if (mSelectEntityList.size() == 0) {
            ToastUtils.show(activity.getString(R.string.please_select_fond_anchor));
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mSelectEntityList.size(); i++) {
            builder.append(mSelectEntityList.get(i).getUid() + ",");
        }
        // The loop leaves a trailing comma; removing it turns uids 12 and 34 from "12,34," into
        // "12,34".
        builder.deleteCharAt(builder.lastIndexOf(","));
        String cids = builder.toString();
        HttpUtils.mutileCareAboutAnchor(AccountInfoUtils.getCurrentUid(), cids).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    ToastUtils.show(getString(R.string.attention_anchor_succeed));
                    LogUtils.debug("-----------AnchorRecommendFragment------------ = " + getParentFragment().getClass().getSimpleName());
                    // Under the care-about list, the listener reloads that list and this fragment
                    // stays. Under any other parent, such as the notify container, the parent
                    // fragment is finished.
                    if (getParentFragment() instanceof CareAboutLiveFragment) {
                        if (refreshCareAnchorLayoutListener != null) {
                            refreshCareAnchorLayoutListener.refreshCareAnchorData();//刷新关注列表
                        }
                    } else {
                        ((YzBaseFragment) getParentFragment()).finish();
                    }
                } else {
                    ToastUtils.show(baseBean.getDetail());
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                super.onFailed(code, errorMsg);
                // The failed and exception paths both run the base handling first and then show
                // the same follow-failed toast.
                ToastUtils.show(getString(R.string.attention_anchor_fail));
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                ToastUtils.show(getString(R.string.attention_anchor_fail));
            }
        });
    }

    /**
     * 过滤主播自己
     */
    private void filterData(List<HomePageRoomDataBean.RecommendEntity> mCardList) {
        if (CollectionsUtils.isEmpty(mCardList)) {
            return;
        }
        // After a removal, i is stepped back so the element that moved into slot i is checked
        // next. For example, with [self, B], removing self at index 0 sets i to -1, and the loop
        // then tests B at index 0.
        for (int i = 0; i < mCardList.size(); i++) {
            HomePageRoomDataBean.RecommendEntity entity = mCardList.get(i);
            // With no logged-in user there is no uid to compare, so the method returns with the
            // list unchanged.
            if (null == AccountInfoUtils.getCurrentUser()) return;
            if (entity.getUid() == AccountInfoUtils.getCurrentUser().uid) {
                mCardList.remove(entity);
                i--;
            }
        }
    }

    private void updateBtnBg() {
        // An empty selection disables the follow button and gives it a gray background; any
        // selection enables it with an orange one.
        if (mSelectEntityList.size() == 0) {
            mCareBtn.setBackgroundResource(R.drawable.shape_gray_btn_round_rect_gradient);
            mCareBtn.setEnabled(false);
        } else {
            mCareBtn.setBackgroundResource(R.drawable.shape_orange_btn_round_rect_gradient);
            mCareBtn.setEnabled(true);
        }
    }

    public interface RefreshCareAnchorLayoutListener {
        void refreshCareAnchorData();
    }
}
