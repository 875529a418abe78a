/*
 * Shows a WebViewFragment in an undimmed, full-width dialog anchored to the bottom of the screen.
 * newInstance stores the web options and two sizing percentages in the arguments.
 * initViewsAndEvents calls initWebView, which derives the dialog height and adds the web fragment
 * to the content container, and then registers with the event bus. onStart applies that height to
 * the window, and onDestroy unregisters from the event bus.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.BaseFragmentDialog;

public class WebViewDialogFragment extends BaseFragmentDialog<NullModel, NullPresenter> {

    private String url;
    private boolean extraHasShare;
    private boolean extraNeedAutoAuth;
    private int extraShareType;
    private int roomId;
    private int openStyle;
    /**
     * Pixel height from initWebView; 0 makes onStart fall back to half the screen height.
     */
    private int height;
    private int roundCornerRadius;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(0f);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity,R.color.transparent)));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * screenHeight and screenWidth are percentages. A nonzero screenWidth takes precedence and
     * sizes the height relative to the screen width.
     */
    public static WebViewDialogFragment newInstance(String url, boolean hasShare, boolean needAutoAuth, int shareType, int roomid,
                                                    int openWebViewStyle, int screenHeight, int screenWidth, int roundCornerRadius) {
        WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putBoolean("extra_share", hasShare);
        bundle.putBoolean("extra_need_auth", needAutoAuth);
        bundle.putInt("extra_share_type", shareType);
        bundle.putInt("extra_roomid", roomid);
        bundle.putInt("extra_openstyle", openWebViewStyle);
        bundle.putInt("extra_round_corner_radius", roundCornerRadius);
        bundle.putInt("SCREEN_HEIGHT", screenHeight);
        bundle.putInt("SCREEN_WIDTH", screenWidth);
        webViewDialogFragment.setArguments(bundle);
        return webViewDialogFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_webview_dialog;
    }

    @Override
    protected void destoryViewAndThing() {

    }

    @Override
    public int getDialogAnim() {
        return R.style.bottom_dialog_anim_style;
    }

    /**
     * Anchors the window at the bottom with full width. The half-screen fallback needs mActivity;
     * if it is null, a height of 0 is applied as is.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (height == 0) {
                if (mActivity != null){
                    height = ScreenUtils.getScreenHeight(mActivity) / 2;
                }
            }
            params.height = height;
            window.setAttributes(params);
        }
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * initWebView runs before registering, so the height and the web fragment are set up first.
     */
    @Override
    protected void initViewsAndEvents(View v) {
        LogUtils.e("initViewsAndEvents");
        initWebView();
        EventBus.get().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_activity_style);
    }

    private void initWebView() {
        if (getArguments() != null) {
            url = getArguments().getString("extra_url");
            extraHasShare = getArguments().getBoolean("extra_share");
            extraNeedAutoAuth = getArguments().getBoolean("extra_need_auth");
            extraShareType = getArguments().getInt("extra_share_type");
            roomId = getArguments().getInt("extra_roomid");
            openStyle = getArguments().getInt("extra_openstyle");
            int screenWidth = getArguments().getInt("SCREEN_WIDTH", 0);
            // A nonzero value scales the screen width, capped at the screen height. On a 1080 by
            // 1920 screen, 100 gives 1080, which stays under 1920.
            if (screenWidth != 0) {
                height = (ScreenUtils.getScreenWidth(getContext()) * screenWidth) / 100;
                if (height > ScreenUtils.getScreenHeight(getContext()))
                    height = ScreenUtils.getScreenHeight(getContext());
            }else {
                // The default of 50 applies only when the key is absent, since newInstance always
                // sets it. With 50 on a 1920-pixel screen the height is 960; with 0 it is 0, which
                // onStart turns into half the screen.
                int screenHeight = getArguments().getInt("SCREEN_HEIGHT", 50);
                height = ScreenUtils.getScreenHeight(getContext())*screenHeight/100;
            }
            roundCornerRadius = getArguments().getInt("extra_round_corner_radius");

            // Forwards the options with fixed settings: title hidden, transparency on, progress
            // bar off.
            FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
            fragmentIntent.putString("extra_url", url);
            fragmentIntent.putBoolean("extra_share", extraHasShare);
            fragmentIntent.putBoolean("extra_need_auth", extraNeedAutoAuth);
            fragmentIntent.putInt("extra_share_type", extraShareType);
            fragmentIntent.putBoolean("extra_title_is_show", false);
            fragmentIntent.putInt("extra_roomid", roomId);
            fragmentIntent.putInt("extra_openstyle", openStyle);
            fragmentIntent.putBoolean("extra_transparency", true);
            fragmentIntent.putInt("extra_round_corner_radius", roundCornerRadius);

            fragmentIntent.putBoolean("extra_need_progress_bar", false);
            WebViewFragment webViewFragment = (WebViewFragment) BaseFragment.getFragment(fragmentIntent);
            // The fragment is added only when the container is empty, which avoids a second copy
            // when one is already attached there.
            if (getChildFragmentManager().findFragmentById(com.ixnetor.community.R.id.fl_content) == null) {
                getChildFragmentManager().beginTransaction().add(com.ixnetor.community.R.id.fl_content, webViewFragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViewsAndEvents.
        EventBus.get().unregister(this);
        super.onDestroy();
    }

}
