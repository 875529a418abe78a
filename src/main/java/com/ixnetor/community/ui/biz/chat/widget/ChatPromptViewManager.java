/*
 * Supplies the chat screen's prompt popup to PromptViewHelper.PromptViewManager. The view is a
 * PromptView, and binding fills it with the given strings and forwards item clicks by position to
 * the manager's onItemClickListener when one is set.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.app.Activity;
import android.view.View;

import com.ixnetor.community.ui.widget.PromptView;

public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {
    public ChatPromptViewManager(Activity activity, String[] strings, Location location) {
        super(activity, strings, location);
    }

    /**
     * Takes the same arguments in a different order and delegates to the first constructor.
     */
    public ChatPromptViewManager(Activity activity, Location location, String[] strings) {
        this(activity, strings, location);
    }

    @Override
    public View inflateView() {
        return new PromptView(activity);
    }

    @Override
    public void bindData(View view, String[] contentArray) {
        // Views of any other type are left unbound.
        if (view instanceof PromptView) {
            PromptView promptView = (PromptView) view;
            promptView.setContentArray(contentArray);
            promptView.setOnItemClickListener(new PromptView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
