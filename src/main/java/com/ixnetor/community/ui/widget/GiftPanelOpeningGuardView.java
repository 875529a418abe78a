package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.community.R;

/**
 * Laid over the gift panel's guard tab for a viewer who is not a guard yet: a prompt and a button
 * that opens the guard; the button goes to the opening-guard listener.
 */
public class GiftPanelOpeningGuardView extends FrameLayout {

    private final View openButton;

    public GiftPanelOpeningGuardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_gift_panel_opening_guard, this, true);
        openButton = findViewById(R.id.tv_opening_guard_btn);
    }

    public void setOpeningGuardListener(View.OnClickListener listener) {
        openButton.setOnClickListener(listener);
    }
}
