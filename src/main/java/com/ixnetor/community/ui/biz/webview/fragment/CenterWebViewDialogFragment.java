/*
 * Hosts a WebViewFragment in a centered, undimmed dialog whose size, margins, close button and
 * cancel behaviour come from integer arguments. newInstance packs those values into the argument
 * bundle. onCreateDialog reads the popup mode that getDialogAnim uses. initViewsAndEvents wires
 * the close button and calls initWebView, which reads the remaining arguments, computes width,
 * height and margins, adds the web fragment, and then applies the close-icon and cancel settings.
 * onStart later applies the computed width and height to the window, an event-bus message can
 * close the dialog, and onDestroy removes the subscription.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.app.Dialog;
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
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.BaseFragmentDialog;
import com.ixnetor.community.entity.eventbus.WebViewCallbackEvent;
import com.ixnetor.community.helper.NavigationUtil;

public class CenterWebViewDialogFragment extends BaseFragmentDialog<NullModel, NullPresenter> {
    private View mCloseView;
    private String url;
    private boolean extraHasShare;
    private boolean extraNeedAutoAuth;
    private int extraShareType;
    private int roomId;
    private int openStyle;
    /**
     * Window height in pixels, computed in initWebView; onStart replaces 0 with half the screen
     * height.
     */
    private int height;
    /**
     * Window width in pixels, computed in initWebView; it is also the base for height.
     */
    private int width;
    private int roundCornerRadius;
    /**
     * 0 shows the close view and 1 hides it; other values leave the layout's own visibility.
     */
    private int closeIcon;
    /**
     * 0 makes the dialog cancelable in initView; any other value makes it not cancelable.
     */
    private int shadeClose;
    /**
     * 1 makes onStart mark the window not focusable.
     */
    private int penetrate;
    /**
     * Percentage of screen width taken off each side, except for the special value tested in
     * initWebView.
     */
    private int sideWidth;
    private int hasWhiteBg;
    // 0: bottom, 1: center, 2: top
    public int popupMode=0;
    private View mContentView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_item_desc;
    }

    /**
     * Zero dim and a transparent background are set on the window before the base class inflates
     * the content.
     */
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
     * Keys for share, auth, share type, room, open style and corner radius are not set here, so
     * initWebView reads the Bundle defaults of false and 0. The height argument is stored under
     * EXTRA_SCREEN_WIDTH and read back as a percentage of the computed width.
     */
    public static CenterWebViewDialogFragment newInstance(String url, int height, int closeIcon, int shadeClose, int popupMode, int penetrate,int sideWidth ,int hasWhiteBg) {
            CenterWebViewDialogFragment webViewDialogFragment = new CenterWebViewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", url);
            bundle.putInt("EXTRA_SCREEN_WIDTH", height);
            bundle.putInt("POPUPMODE", popupMode);
            bundle.putInt("CLOSEICON", closeIcon);
            bundle.putInt("SHADECLOSE", shadeClose);
            bundle.putInt("PENETRATE", penetrate);
            bundle.putInt("SIDEWIDTH", sideWidth);
            bundle.putInt("EXTRA_HAS_WHITE_BG", hasWhiteBg);

            webViewDialogFragment.setArguments(bundle);
            return webViewDialogFragment;
    }

    /**
     * Centers the window at the width from initWebView. A height of 0 falls back to half the
     * screen: for example, a 1920-pixel screen gives 960.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e("wen");
        Window window = getDialog().getWindow();
        if (null != window) {

            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width;
            if (height == 0) height = ScreenUtils.getScreenHeight(getContext()) / 2;
            params.height = height;
            if (penetrate == 1)
            {
                // The assignment replaces every flag already in params. With FLAG_NOT_FOCUSABLE
                // the window does not take key focus, and Android also treats it as not touch
                // modal, so touches outside it reach the windows behind.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            }
            window.setAttributes(params);

            if (getContext() != null && NavigationUtil.Companion.getInstance().hasNavigationBar(getContext())) {
                ScreenUtils.getNavigationBarHeight(getContext());
            }
        }

        ScreenUtils.getScreenHeight(getContext());
        ScreenUtils.getStatusHeight(getContext());
    }

    /**
     * The content and close views must be found before initWebView, which reads their layout
     * params. The close button dismisses the dialog.
     */
    @Override
    protected void initViewsAndEvents(View v) {
        LogUtils.e("initViewsAndEvents");
        mContentView = v.findViewById(com.ixnetor.community.R.id.fl_content);
        mCloseView = v.findViewById(R.id.yziv_close);
        RelativeLayout rootView = (RelativeLayout) v.findViewById(R.id.root_view);

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        initWebView();
    }

    /**
     * Runs at the end of initWebView, after closeIcon and shadeClose have been read. With no
     * arguments both stay 0, so the close button is visible and the dialog is cancelable.
     * registerEventBus is what lets onEvent receive messages.
     */
    protected void initView(){
        if (closeIcon==0)
        {
            mCloseView.setVisibility(View.VISIBLE);
        }else if (closeIcon==1)
        {
            mCloseView.setVisibility(View.GONE);

        }
        setCancelable(shadeClose==0);
        registerEventBus();
    }

    @Override
    protected void destoryViewAndThing() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_activity_style);
    }

    /**
     * Mode 2 uses the top animation and mode 1 returns -1. Any other value, including the default
     * 0, uses the bottom animation.
     */
    @Override
    public int getDialogAnim() {

        if (popupMode == 2)
        {
            return R.style.top_dialog_anim_style;
        } else if (popupMode == 1)
        {
            return -1;
        } else return R.style.bottom_dialog_anim_style;
    }


    /**
     * popupMode is read before calling super, so the field holds the argument value by the time
     * the base class builds the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments()!=null)
        popupMode = getArguments().getInt("POPUPMODE");
        return super.onCreateDialog(savedInstanceState);
    }

    @Subscribe
    public void onEvent(WebViewCallbackEvent event) {
        // dismissAllowingStateLoss lets the close succeed even after the fragment state has been
        // saved.
        if (event.webEvent == WebViewCallbackEvent.CLOSE_CENTER_WEBVIEW_DIALOG) {
            dismissAllowingStateLoss();
        }
    }


    private void initWebView() {
        if (getArguments() != null) {
            url = getArguments().getString("extra_url");
            extraHasShare = getArguments().getBoolean("extra_share");
            extraNeedAutoAuth = getArguments().getBoolean("extra_need_auth");
            extraShareType = getArguments().getInt("extra_share_type");
            roomId = getArguments().getInt("extra_roomid");
            openStyle = getArguments().getInt("extra_openstyle");
            roundCornerRadius = getArguments().getInt("extra_round_corner_radius");
            closeIcon = getArguments().getInt("CLOSEICON");
            shadeClose = getArguments().getInt("SHADECLOSE");
            sideWidth = getArguments().getInt("SIDEWIDTH");
            hasWhiteBg = getArguments().getInt("EXTRA_HAS_WHITE_BG");

            // This local holds the value newInstance stored from its height argument, a percentage
            // applied to width below.
            int screenWidth = getArguments().getInt("EXTRA_SCREEN_WIDTH", 0);
            // The special value uses 80% of screen width plus 20dp. On a 1080-pixel screen at
            // density 3 that is 864 + 60 = 924.
            if (sideWidth == -10005) {
                width = ScreenUtils.getScreenWidth(getContext()) * 8 / 10 + DensityUtil.dip2px(20);
            } else {
                // Otherwise sideWidth percent is taken off each side. With 1080 pixels and
                // sideWidth 10: 1080 * 80 / 100 = 864.
                width = (ScreenUtils.getScreenWidth(getContext()) * (100 - sideWidth * 2)) / 100;
            }
            penetrate = getArguments().getInt("PENETRATE");
            int marginTopBottom;
            // Height is a percentage of width, capped at the screen height. With width 864 and a
            // value of 50: 864 * 50 / 100 = 432.
            height = (width * screenWidth) / 100;
            if (height > ScreenUtils.getScreenHeight(getContext())) {
                height = ScreenUtils.getScreenHeight(getContext());
            }

            RelativeLayout.LayoutParams contenterLayoutParams = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
            RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) mCloseView.getLayoutParams();
            // Width of one side gap in pixels, for example 1080 * 10 / 100 = 108.
            int rightSideWidth = ScreenUtils.getScreenWidth(getContext()) * sideWidth / 100;

            // 10dp scaled by the same percentage: at density 3, 30 * 50 / 100 = 15.
            marginTopBottom = (DensityUtil.dip2px(10) * screenWidth) / 100;
            // A gap of at most 10dp becomes the content's right margin, and the close button is
            // shifted out by the same amount. A larger gap gets 10dp on both sides, e.g. 108 > 30
            // takes the else branch.
            if (rightSideWidth <= DensityUtil.dip2px(10)) {
                contenterLayoutParams.setMargins(0, marginTopBottom, rightSideWidth, marginTopBottom);
                closeLayoutParams.rightMargin = -rightSideWidth;
                LogUtils.i("CenterWebViewDialogFragment-rightSideWidth->" + rightSideWidth);
            } else {
                contenterLayoutParams.setMargins(DensityUtil.dip2px(10), marginTopBottom, DensityUtil.dip2px(10), marginTopBottom);
                closeLayoutParams.rightMargin = -DensityUtil.dip2px(10);
            }
            // The close button is raised by the smaller of marginTopBottom and 10dp: 15 against 30
            // gives -15.
            closeLayoutParams.topMargin = marginTopBottom > DensityUtil.dip2px(10) ? -DensityUtil.dip2px(10) : -marginTopBottom;

            // Forwards the argument values plus fixed settings: title hidden, transparency on,
            // progress bar off.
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
            fragmentIntent.putInt("EXTRA_HAS_WHITE_BG", hasWhiteBg);
            fragmentIntent.putBoolean("extra_need_progress_bar", false);

            // Adds a fragment only when the container is empty, so a fragment already there, such
            // as one restored by the child manager, is not duplicated.
            if (getChildFragmentManager().findFragmentById(com.ixnetor.community.R.id.fl_content) == null) {
                WebViewFragment webViewFragment = (WebViewFragment) BaseFragment.getFragment(fragmentIntent);
                getChildFragmentManager().beginTransaction().add(com.ixnetor.community.R.id.fl_content, webViewFragment).commitAllowingStateLoss();
            }
        }
        // Called outside the argument check, so it runs even when there are no arguments.
        initView();

    }

    @Override
    public void onDestroy() {
        // Pairs with the registerEventBus call in initView.
        EventBus.get().unregister(this);
        super.onDestroy();
    }
}
