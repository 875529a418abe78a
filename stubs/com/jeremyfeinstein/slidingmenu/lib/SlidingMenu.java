// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), not served on Maven Central: a layout with a menu
// frame behind its content (the frame R.id.slidingmenu_menu, from layout slidingmenu_behind); showMenu() slides the
// content right by the behind width to reveal the menu, and a tap on the content while open slides it back. Only
// TOUCHMODE_NONE is used by the app, so no drag gesture opens the menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixnetor.community.R;

public class SlidingMenu extends RelativeLayout {

    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    private final View behind;
    private final FrameLayout above;
    private int behindWidth;
    private int touchModeAbove = TOUCHMODE_NONE;
    private boolean menuShowing;
    private OnOpenedListener onOpenedListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        behind = LayoutInflater.from(context).inflate(R.layout.slidingmenu_behind, this, false);
        behindWidth = getResources().getDisplayMetrics().widthPixels * 3 / 5;
        addView(behind, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
        behind.setVisibility(INVISIBLE);
        above = new FrameLayout(context);
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        above.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        above.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        ViewGroup.LayoutParams params = behind.getLayoutParams();
        params.width = width;
        behind.setLayoutParams(params);
        if (menuShowing) above.setTranslationX(width);
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        behind.setVisibility(VISIBLE);
        above.animate().cancel();
        above.animate().translationX(behindWidth).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (menuShowing && onOpenedListener != null) {
                    onOpenedListener.onOpened();
                }
            }
        }).start();
    }

    public void showContent() {
        menuShowing = false;
        above.animate().cancel();
        above.animate().translationX(0).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!menuShowing) behind.setVisibility(INVISIBLE);
            }
        }).start();
    }

    public void toggle() {
        if (menuShowing) showContent(); else showMenu();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While open, a touch on the content closes the menu instead of reaching the content.
        return menuShowing && ev.getX() >= above.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuShowing && ev.getX() >= above.getTranslationX()) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) showContent();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
