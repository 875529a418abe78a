/*
 * Add-friend screen that shows the current user's id, a grid of share platforms and a search bar
 * that slides up into a popup contact search. Before the first draw, initEditPos records how far
 * the bar sits below the top of the content. Tapping the bar slides the content up by that
 * distance and then swaps in the popup, and dismissing the popup reverses the slide. Queries go
 * from ConcurrentContactSearchHandler to the presenter, and results return through
 * onDoSearchResult to that same handler. Share items arrive through onInitShareResult after
 * presenter.initShare.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.allen.fragmentstack.FragmentIntent;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentAddFriendBinding;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.friend.adapter.ShareAdapter;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract$View;
import com.ixnetor.community.ui.biz.friend.model.AddFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.AddFriendPresenter;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.widget.ContactSearchView;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class AddFriendFragment extends YzBaseFragment<FragmentAddFriendBinding, AddFriendModel, AddFriendPresenter> implements AddFriendContract$View {

    private ShareAdapter mAdapter;
    private ContactSearchView.ContactSearchHandler mSearchHandler;
    /**
     * Search bar position written by initEditPos. Index 1 holds the window y minus the status bar
     * height and is used as the slide distance; both values stay 0 until the first pre-draw pass.
     */
    private int[] etSearchPos = new int[2];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Records an analytics event each time the view is set up.
        ExtendUtilKt.onEvent(new TCAgent(), "message_friend_addfriend");
        binding.tvIxnetorId.setText(ResourceUtils.getString(R.string.yabo_id_str) + AccountInfoUtils.getCurrentUid());
        mAdapter = new ShareAdapter(activity);
        binding.gvShareView.setAdapter(mAdapter);
        binding.gvShareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into the list given to the adapter in onInitShareResult.
                ShareItem item = (ShareItem) mAdapter.getItem(position);
                presenter.share(item.platform);
            }
        });

        binding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtendUtilKt.onEvent(new TCAgent(), "friend_addfriend_search");
                showContactSearchView();
            }
        });
        binding.yzTitleBar.getRightView().setVisibility(View.GONE);
        // This only registers a listener; the measurement itself happens on the next pre-draw,
        // before any tap on the bar can start the slide.
        initEditPos();
        initSearchHandler();
        presenter.initShare();
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the
        // slid-up layout is not squeezed.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initEditPos() {
        binding.searchView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so that only the first pre-draw measures, and
                // returning true lets that draw go ahead.
                binding.searchView.getViewTreeObserver().removeOnPreDrawListener(this);
                // getLocationInWindow writes x into index 0 and y into index 1. For example, y 300
                // with a 72-pixel status bar leaves 228, the distance the content slides.
                binding.searchView.getLocationInWindow(etSearchPos);
                //系统界面的状态栏算进去了，所以要减去
                etSearchPos[1] -= SystemTool.getStatusBarHeight(YzApplication.context);
                return true;
            }
        });
    }

    private void initSearchHandler() {
        // One handler instance is shared: it is registered with the popup, set as its search
        // handler, and used by onDoSearchResult to push results back to it.
        mSearchHandler = new ConcurrentContactSearchHandler();
        mSearchHandler.register(binding.popupSearchView);
        binding.popupSearchView.setContactSearchHandler(mSearchHandler);
        binding.popupSearchView.setBaseView(this);
    }

    @Override
    public void onInitShareResult(List<ShareItem> shareItems) {
        // A null or empty list leaves the adapter as it is, and any exception during the update is
        // swallowed.
        try {
            if (CollectionUtils.isNotEmpty(shareItems)) {
                mAdapter.setData(shareItems);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showGetDataFail() {
        binding.popupSearchView.showGetDataFail();
    }


    @Override
    public void onDoSearchResult(SearchFriendListBean searchFriendListBean, int currentPage, boolean isLoadMore) {
        // Results go to the handler registered on the popup rather than to views in this fragment.
        mSearchHandler.notifyUpdate(searchFriendListBean, currentPage, isLoadMore);
    }


    @Override
    public void onResume() {
        super.onResume();
        /*页面返回时清空焦点*/
        binding.rlParent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener before requesting focus makes the request run once per
                // resume.
                binding.rlParent.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.rlParent.requestFocus();
                return true;
            }
        });
    }

    private void showContactSearchView() {
        // Moves the whole content from 0 to minus the stored offset, which brings the search bar
        // up to the top of the content area.
        final ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlParent, "translationY", 0, -etSearchPos[1]);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Focus and the keyboard come only after the slide ends. et_search is looked up
                // from the binding root, and the content is then hidden with the popup shown in
                // its place.
                View searchEt = binding.getRoot().findViewById(R.id.et_search);
                searchEt.requestFocus();
                KeyboardUtil.showKeyboard(searchEt);
                binding.rlParent.setVisibility(View.GONE);
                binding.popupSearchView.setVisibility(View.VISIBLE);
            }
        });
        anim.start();
    }

    /**
     * Connects the popup search to this fragment: dismiss reverses the slide, searches go to the
     * presenter, and the no-data action opens the main fragment.
     */
    private class ConcurrentContactSearchHandler extends ContactSearchView.ContactSearchHandler {
        @Override
        public void onViewDismiss() {
            // The content is made visible first so that it can be seen sliding back from minus the
            // offset to 0. The popup is hidden only when that animation ends.
            binding.rlParent.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(binding.rlParent, "translationY", -etSearchPos[1], 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.popupSearchView.setVisibility(View.GONE);
                }
            });
            anim.start();
            UiTool.hideKeyboard(activity);
        }

        @Override
        public void doSearch(String query) {
            LogUtils.debug("开始请求 精确搜索联系人");
            // A new query resets the presenter's page to 0, while doSearchMore leaves currentPage
            // as it is.
            presenter.currentPage = 0;
            presenter.doSearch(query);
        }

        @Override
        public void doSearchMore(String query) {
            presenter.doSearch(query);
        }

        @Override
        public void onNoDataToHotClick() {
            // Opens MainFragment with the switch action, fragment index 0 and launch flag 4, then
            // finishes this fragment.
            FragmentIntent fragmentIntent = new FragmentIntent(MainFragment.class);
            fragmentIntent.setAction("com.ixnetor.community.ACTION_SWITCH_FRAGMENT");
            fragmentIntent.putInt("extra_fragment_index", 0);
            fragmentIntent.setLaunchFlag(4);
            startFragment(fragmentIntent);
            finish();
        }

    }
}
