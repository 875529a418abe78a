/*
 * Configures a web view for showing agreement HTML. Zoom and JavaScript are enabled at
 * construction, and the initial zoom is picked from the display width in pixels. The settings
 * object is kept so that setDefaultTextSize can change the text size later; the dialogs call it
 * after loading content.
 */
package com.ixnetor.community.ui.biz.familygroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FamilyAgreementWebView extends WebView {

    private WebSettings settings;

    public FamilyAgreementWebView(Context context) {
        this(context, null);
    }

    public FamilyAgreementWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    private void init(){

        settings = getSettings();
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Initial scale depends on the screen width
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The thresholds are strict and checked from widest down. A display 600 pixels wide passes
        // 520 and gets 160 percent, and a display exactly 650 wide also gets 160.
        if(width>650){
            setInitialScale(190);
        }else if(width>520){
            setInitialScale(160);
        }else if(width>450){
            setInitialScale(140);
        }else if(width>300){
            setInitialScale(120);
        }else{
            setInitialScale(100);
        }


    }

    public void setDefaultTextSize(WebSettings.TextSize textSize) {
        settings.setTextSize(textSize);
    }
}
