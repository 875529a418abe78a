/*
 * builder() inflates dialog_choose_zhaiyou, keeps its views in fields, and places it in a
 * titleless Dialog with a transparent window background. Every setter returns this for chaining.
 * builder() must run before any setter or show(), because they all use the fields it fills.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * A confirm dialog built in steps: builder(), then the title, the receiver's name, the friend's
 * name and face, and the two buttons, then show(). Each button closes the dialog after its own
 * listener. Parts left unset stay hidden.
 */
public class ChooseZhaiyouDialog {

    private final Context context;
    /**
     * Created in builder(); it is null until then.
     */
    private Dialog dialog;
    private TextView titleView;
    private TextView receiverNameView;
    private TextView friendNameView;
    private YzImageView iconView;
    private TextView positiveButton;
    private TextView negativeButton;

    /** uid is the user the dialog is about; what it shows is set through the builder calls. */
    public ChooseZhaiyouDialog(Context context, String uid) {
        this.context = context;
    }

    public ChooseZhaiyouDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_zhaiyou, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        receiverNameView = (TextView) view.findViewById(R.id.tv_receiver_name);
        friendNameView = (TextView) view.findViewById(R.id.tv_friend_name);
        iconView = (YzImageView) view.findViewById(R.id.iv_friend_face);
        positiveButton = (TextView) view.findViewById(R.id.tv_positive);
        negativeButton = (TextView) view.findViewById(R.id.tv_negative);
        dialog = new Dialog(context);
        // Requested before setContentView, because Dialog needs window features requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default window background so only the inflated layout's own background is
            // seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public ChooseZhaiyouDialog setTitle(String title) {
        return setText(titleView, title);
    }

    public ChooseZhaiyouDialog setRecevierName(String name) {
        return setText(receiverNameView, name);
    }

    public ChooseZhaiyouDialog setFriendname(String name) {
        return setText(friendNameView, name);
    }

    public ChooseZhaiyouDialog setImageIcon(String face) {
        // Shows the face view and loads the image through UiTool.getSrcPic, with a circular
        // placeholder while it loads.
        iconView.setVisibility(View.VISIBLE);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(face), iconView, R.mipmap.default_place_holder_circle);
        return this;
    }

    public ChooseZhaiyouDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public ChooseZhaiyouDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Makes the view visible whatever the text is, so a null or empty text still shows an empty
     * view.
     */
    private ChooseZhaiyouDialog setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces any earlier listener on the button. The given listener runs first and then the
     * dialog closes; a null listener just closes it.
     */
    private ChooseZhaiyouDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
