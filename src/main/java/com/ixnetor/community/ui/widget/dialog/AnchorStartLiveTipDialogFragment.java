/*
 * Shows a title-less DialogFragment on a transparent window that inflates one tip layout, and the
 * tv_know view dismisses it. Both showing and dismissing allow state loss, so neither throws after
 * the host has saved its state.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixnetor.community.R;

/**
 * The tip shown to the anchor once the start-live countdown ends; its button closes it.
 */
public class AnchorStartLiveTipDialogFragment extends DialogFragment {

    /**
     * Tag for the add transaction, so the dialog can be found with findFragmentByTag.
     */
    private static final String TAG = "AnchorStartLiveTipDialogFragment";

    public static AnchorStartLiveTipDialogFragment newInstance() {
        return new AnchorStartLiveTipDialogFragment();
    }

    /** Adds the dialog even after the host saved its state, like the app's other dialogs. */
    public void show(FragmentManager manager) {
        manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before the dialog's content is set, and
        // DialogFragment sets that content only after onCreateView returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window leaves only the layout's own background visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_anchor_start_live_tip, container, false);
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
