/*
 * Hosts the find home page in a web view that can be pulled to refresh. initView loads the page
 * address, and a pull reloads it. The refresh indicator stops in the web view's progress callback.
 * When the fragment is shown again, it reloads only if FindHomePageVersionManager reports unread
 * content.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentFindHomePageBinding;
import com.ixnetor.community.helper.FindHomePageVersionManager;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;

public class FindHomePageFragment extends YzBaseFragment<FragmentFindHomePageBinding, NullModel, NullPresenter> {
    private YzWebView                mWebView;
    private TwinklingRefreshLayout   mFindPageRefreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_home_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mWebView = binding.webViewHomePageFind;
        mFindPageRefreshLayout = binding.findPageReFreshLayout;
        mFindPageRefreshLayout.setHeaderView(new YzHeaderView(getContext()));
        mWebView.initData(this, HttpUrls.REQUEST_FIND_HOME_PAGE, new WebViewLoadingListener(), true, true);
        mFindPageRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The indicator is not closed here. WebViewLoadingListener closes it once progress
                // reaches 99 or more.
                mWebView.reload();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //true 不可见  false可见
        if (!hidden) {
            if (FindHomePageVersionManager.getInstance().isHasUnread()){
                mWebView.reload();
            }
        }
    }

    class WebViewLoadingListener implements YzWebView.WebViewListener {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The check is at 99 rather than exactly 100. Every progress event at or above 99,
            // including those from the first load, calls finishRefreshing.
            if (newProgress >= 99) {
                mFindPageRefreshLayout.finishRefreshing(true);
            }
        }
    }
}
