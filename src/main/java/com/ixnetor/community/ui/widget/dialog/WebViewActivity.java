/*
 * An activity that shows the page named by the EXTRA_URL intent extra in an in-app web view. A
 * progress callback puts the page title in the title bar and drives a progress bar until loading
 * completes. The share button is hidden. When the activity is destroyed, the web view's clients
 * are detached and the view is destroyed.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentWebviewBinding;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;
import com.ixnetor.community.ui.widget.YZTitleBar;

public class WebViewActivity extends BaseActivity<FragmentWebviewBinding,NullModel,NullPresenter>{
    public static final String EXTRA_URL = "extra_url";
    private String url;
    private YZTitleBar yzTitleBar;
    private RelativeLayout mRlTitle;
    public YzWebView webView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra(EXTRA_URL);
        webView= binding.webView;
        // A text zoom of 100 keeps page text at 100% scale.
        webView.getSettings().setTextZoom(100);
        webView.initData(this, url, 0, 1, (view1, newProgress) -> {
            yzTitleBar.setTitleText(view1.getTitle());
            ProgressBar progressBar = binding.progressBar;
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                // At 0% the bar shows 5, so some progress is visible as soon as loading starts; at
                // 100 the bar is hidden instead.
                progressBar.setProgress(newProgress ==0 ? 5: newProgress);//设置进度值
            }
        }, false, true, false, true);
        yzTitleBar = binding.yzTitleBar;
        mRlTitle = binding.rlTitle;
        binding.yzivWebpageShare.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * The clients are cleared before destroy(), so no page callbacks reach this activity while the
     * view is torn down.
     */
    protected void destroyWebView() {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
