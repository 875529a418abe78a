/*
 * Shows a full-screen, non-cancelable privacy agreement whose text is loaded into an embedded web
 * view, with the content hidden behind looping loading animations until the page is nearly loaded.
 * The agree button notifies the optional listener, writes a shared preference flag and dismisses.
 * The disagree button only notifies the listener. While shown, the dialog listens on the event bus
 * and hides itself when a web view fragment opens, then shows itself again when it closes. show()
 * registers with the bus and dismiss() unregisters, so the subscription lasts from a show until
 * the dismiss.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.OpenWebViewFragmentEvent;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;
import com.ixnetor.community.ui.widget.YzTextView;

public class PrivacyAgreementDialog extends CustomDialog implements View.OnClickListener {
    
    /**
     * Set once in the constructor and handed to the web view when init loads the page.
     */
    private final BaseView mView;
    private YzTextView btnAgree;
    private YzTextView yztvNoAgree;
    private YzWebView yztvConent;
    private View fl_root;
    private View rl_loading;
    private OnclickListener mOnclickListener;
    
    
    public void setOnclickListener(OnclickListener onclickListener) {
        mOnclickListener = onclickListener;
    }
    
    /**
     * Uses the privacy layout and the top-entry animation style; the BaseView is only stored here
     * until init runs.
     */
    public PrivacyAgreementDialog( Context context, BaseView view) {
        super( R.layout.dialog_privacy_agreement, context, R.style.dialog_enter_animtion_from_top);
        mView = view;
    }
    
    
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    
    private void init() {
        btnAgree = (YzTextView) findViewById(R.id.btn_agree);
        btnAgree.setOnClickListener(this);
        yztvNoAgree = (YzTextView) findViewById(R.id.yztv_no_agree);
        yztvConent = (YzWebView) findViewById(R.id.webview);
        fl_root = findViewById(R.id.fl_root);
        rl_loading = findViewById(R.id.rl_loading);
        // Each loading indicator is started only when its background exists; a non-null background
        // must be an AnimationDrawable or the cast throws.
        Drawable d = findViewById(R.id.iv_Progress).getBackground();
        Drawable dotBackground = findViewById(R.id.dot_progress).getBackground();
        if (null != d) ((AnimationDrawable) d).start();
        if (null != dotBackground) ((AnimationDrawable) dotBackground).start();
        //webView
        WebSettings setting= yztvConent.getSettings();
        // Zoom controls and pinch zoom are turned off, and text is drawn at 75 percent of its
        // normal size.
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setTextZoom(75);
        setting.setDisplayZoomControls(false);
        yztvNoAgree.setOnClickListener(this);
        yztvConent.initData( mView,  "https://live.example/other/text/tips.html", null, false, true, true);
        // Set after initData; the progress callback below swaps the loading view for the content.
        yztvConent.setWebChromeClient(webChromeClient);
    }
    
    
    
    /**
     * Reveals the content once progress passes 98, so at 99 or 100 on the 0 to 100 scale; a page
     * that stalls at 98 or below keeps the loading view up, and later calls just reapply the same
     * visibility.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged( WebView view,  int newProgress) {
            if (newProgress > 98) {
                fl_root.setVisibility(View.VISIBLE);
                rl_loading.setVisibility(View.GONE);
               
            }
        }
    };
    
    @Override
    public void onClick( View v) {
        switch (v.getId()) {//同意
        
        
            case R.id.btn_agree:
                if (mOnclickListener != null) mOnclickListener.clickAgree();
                // Stores false under the preference key after the listener has run, so a listener
                // reading the flag still sees the value from before this click.
                SharedPrefUtils.write("isShowPrivacyAgreementKeymiren", false);
                dismiss();
                break;
            case R.id.yztv_no_agree://不同意
                // Disagreeing leaves the dialog open and the preference unchanged; closing is left
                // to the listener.
                if (mOnclickListener != null) mOnclickListener.clickNoAgree();
                break;
        }
    }
    
    @Override
    public void show() {
        super.show();
        fullScreen();
        // Applied after super.show() on every show, so back presses and outside touches cannot
        // close the dialog; it closes through the agree button or an explicit dismiss call.
        setCancelable(false);
        // Pairs with the unregister in dismiss; hide() from the event handler does not unregister,
        // so events still arrive while hidden and can bring the dialog back.
        EventBus.get().register(this);
    }
    
    @Subscribe
    public void onEvnent(OpenWebViewFragmentEvent event) {
        // Calling show() again here re-runs fullScreen, setCancelable and bus registration.
        if (event.isOpen()) {
            hide();
        }
        else {
            show();
        }
    }
    
    @Override
    public void dismiss() {
        EventBus.get().unregister(this);
        super.dismiss();
    }
    
    
    /**
     * clickAgree fires before the preference write and the dismissal.
     */
    public interface OnclickListener {
        void clickAgree( );
        
        void clickNoAgree( );
    }
    
    
}
