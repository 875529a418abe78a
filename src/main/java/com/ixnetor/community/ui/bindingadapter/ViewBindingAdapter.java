/*
 * Data-binding adapters for plain views: "hideSoftInput" hides the keyboard only when it is bound
 * to true, and "onTouch" forwards each touch event to a ChatRecyclerTouchListener.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ixnetor.community.ui.biz.chat.widget.ChatRecyclerTouchListener;
import com.ixnetor.community.ui.widget.keyboardswitch.KeyboardUtil;

public class ViewBindingAdapter {
    @BindingAdapter("hideSoftInput")
    public static void hideSoftInput(View view,boolean hideSoftInput){
       if(hideSoftInput)KeyboardUtil.hideKeyboard(view);
    }
    @BindingAdapter("onTouch")
    public static void onTouch(View view,final ChatRecyclerTouchListener touchListener){
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
             touchListener.onChatRecyclerTouchListener(v, event);
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still runs.
                return false;
            }
        });
    }
}
