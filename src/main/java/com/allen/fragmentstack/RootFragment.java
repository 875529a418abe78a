package com.allen.fragmentstack;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

/**
 * A page of the fragment stack that a RootActivity hosts. It is started with a FragmentIntent,
 * reads it through getIntent(), can start further pages (for a result too), and leaves the stack
 * with finish().
 */
public class RootFragment extends Fragment {

    protected FragmentActivity activity;
    protected FragmentIntent intent;

    /** Who asked for this page with startFragmentForResult (a RootFragment or a RootActivity). */
    Object requester;
    int requestCode = -1;
    int resultCode = 0;
    FragmentIntent resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /**
     * The intent this page was started with. A fragment made without one (a child page, say) gets
     * an intent of its own class over its arguments.
     */
    public FragmentIntent getIntent() {
        if (intent == null) {
            intent = new FragmentIntent(getClass(), 0);
            if (getArguments() != null) {
                intent.extras = getArguments();
            }
        }
        return intent;
    }

    public void startFragment(Class<? extends RootFragment> fragmentClass) {
        startFragment(new FragmentIntent(fragmentClass));
    }

    public void startFragment(FragmentIntent intent) {
        RootActivity host = getRootActivity();
        if (host != null) {
            host.start(intent, null, -1);
        }
    }

    /**
     * The result comes back to this fragment's onFragmentResult when the started page finishes.
     */
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        RootActivity host = getRootActivity();
        if (host != null) {
            host.start(intent, this, requestCode);
        }
    }

    /**
     * The result handed to the page that started this one for a result, when this one finishes.
     * Without a call it gets 0 (Activity.RESULT_CANCELED) and no data.
     */
    public void setResult(int resultCode, FragmentIntent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /**
     * Takes this page off the stack. A child page finishes the stack page that holds it.
     */
    public void finish() {
        RootActivity host = getRootActivity();
        if (host == null) {
            return;
        }
        Fragment page = this;
        while (page != null && !host.stack.contains(page)) {
            page = page.getParentFragment();
        }
        if (page != null) {
            host.finishFragment((RootFragment) page);
        }
    }

    /**
     * Result of a page started with startFragmentForResult. By default it goes on to the child
     * pages, so a page inside this one gets results asked for on its behalf.
     */
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof RootFragment && child.isAdded()) {
                ((RootFragment) child).onFragmentResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * This page was started again while on the stack (a single-top, single-task or single-instance
     * launch): getIntent() now has the new action and the new extras merged in.
     */
    public void onNewIntent(Bundle extras) {
    }

    /**
     * Back pressed while this page is on top. Return true to keep the page; false finishes it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A key pressed while this page is on top; true consumes it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** This page was pushed onto the stack. */
    protected void onEnter() {
    }

    /** A page was pushed over this one. */
    protected void onExit() {
    }

    /** The page over this one finished, and this one is on top again. */
    protected void onPopEnter() {
    }

    /** This page is leaving the stack. */
    protected void onPopExit() {
    }

    /** This page has left the stack (finished, popped or cleared); its own onDestroy comes later. */
    public void onDestroyInMyTask() {
    }

    /** Another page of the stack now covers this one. */
    public void onPauseInMyTask() {
    }

    /** This page is on top of the stack again. */
    public void onResumeInMyTask() {
    }

    private RootActivity getRootActivity() {
        FragmentActivity host = getActivity();
        return host instanceof RootActivity ? (RootActivity) host : null;
    }
}
