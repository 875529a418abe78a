/*
 * Keeps the pages in an ordered list whose last entry is the top, and mirrors each change in one
 * fragment transaction. start creates a page, or, under a launch flag, clears the stack or reuses
 * a page of the same class. When a new page is added, the old top is hidden and the new page is
 * added under a "class#n" tag. finishFragment removes a page and shows the one below. It then
 * delivers the page's result to whoever asked for it, and finishes the activity once the list is
 * empty. The list is saved as tags and rebuilt from the fragments the manager recreates.
 */
package com.allen.fragmentstack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import java.util.ArrayList;

/**
 * Hosts a stack of RootFragments in one container view, like a task of activities: starting a
 * page hides the one on top and adds the new one, finishing a page removes it and shows the one
 * below, back finishes the top page, and the activity finishes once its stack is empty.
 */
public class RootActivity extends FragmentActivity {

    /**
     * Key of the saved tag list; the tag counter is saved under this key plus ":next".
     */
    private static final String STATE_STACK = "fragmentstack:stack";

    /**
     * Index 0 is the bottom page. RootFragment.finish searches this list, so only pages in it can
     * be finished through the activity.
     */
    final ArrayList<RootFragment> stack = new ArrayList<>();
    /**
     * Numbers each new tag so that two pages of one class get distinct tags, as in "...Detail#0"
     * and "...Detail#1".
     */
    private int nextTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager has recreated the pages; put them back in their order.
            ArrayList<String> tags = savedInstanceState.getStringArrayList(STATE_STACK);
            if (tags != null) {
                for (String tag : tags) {
                    Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
                    // A tag whose fragment was not recreated, or is not a RootFragment, is
                    // skipped, so the stack can come back shorter than it was saved.
                    if (page instanceof RootFragment) {
                        stack.add((RootFragment) page);
                    }
                }
                // Restoring the counter keeps new tags from colliding with the restored ones.
                nextTag = savedInstanceState.getInt(STATE_STACK + ":next");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tags are saved bottom first, the order onCreate adds them back in.
        ArrayList<String> tags = new ArrayList<>();
        for (RootFragment page : stack) {
            tags.add(page.getTag());
        }
        outState.putStringArrayList(STATE_STACK, tags);
        outState.putInt(STATE_STACK + ":next", nextTag);
    }

    /**
     * The view the pages are shown in; 0 means the activity's content view.
     */
    protected int getContainerId() {
        // start turns 0 into android.R.id.content.
        return 0;
    }

    public void startFragment(Class<? extends RootFragment> fragmentClass) {
        startFragment(new FragmentIntent(fragmentClass));
    }

    public void startFragment(FragmentIntent intent) {
        // A null requester and request code -1 mean that no result is delivered when the page
        // finishes.
        start(intent, null, -1);
    }

    /**
     * The result comes back to onFragmentResult of this activity when the started page finishes.
     */
    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        // With this activity as the requester, finishFragment calls onFragmentResult below.
        start(intent, this, requestCode);
    }

    /**
     * Result of a page this activity started for a result; it goes to the page on top.
     */
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        // By then finishFragment has already taken the finished page off the stack, so the top
        // here is the page that was below it.
        RootFragment top = getTopFragment();
        if (top != null) {
            top.onFragmentResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finishes the page on top.
     */
    public void finishFragment() {
        RootFragment top = getTopFragment();
        if (top != null) {
            finishFragment(top);
        }
    }

    @Override
    public void onBackPressed() {
        RootFragment top = getTopFragment();
        // With no pages left, the activity's default back handling runs.
        if (top == null) {
            super.onBackPressed();
        } else if (!top.onBackPressed()) {
            // Finishing the last page also finishes the activity.
            finishFragment(top);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RootFragment top = getTopFragment();
        // The top page sees the key first; returning true keeps it from the activity.
        if (top != null && top.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    RootFragment getTopFragment() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    void start(FragmentIntent intent, Object requester, int requestCode) {
        // A null intent or class does nothing.
        if (intent == null || intent.cls == null) {
            return;
        }
        int flag = intent.getLaunchFlag();
        // Clear task is checked first, so it wins over the single flags. Every page gets onPopExit
        // and onDestroyInMyTask and is removed in one transaction, then a new page is created
        // below on the empty stack.
        if ((flag & FragmentIntent.FLAG_CLEAR_TASK) != 0) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (RootFragment page : stack) {
                page.onPopExit();
                page.onDestroyInMyTask();
                ft.remove(page);
            }
            stack.clear();
            ft.commitAllowingStateLoss();
        } else if ((flag & (FragmentIntent.FLAG_SINGLE_TOP | FragmentIntent.FLAG_SINGLE_TASK
                | FragmentIntent.FLAG_SINGLE_INSTANCE)) != 0) {
            int index = -1;
            // Searching from the top finds the topmost page of exactly this class; subclasses do
            // not match.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).getClass() == intent.cls) {
                    index = i;
                    break;
                }
            }
            // Example: stack [A,B,C]. SINGLE_TOP for C finds index 2 on top and reuses it without
            // a transaction. SINGLE_TOP for A finds index 0, not on top, so it falls through and
            // pushes a new A: [A,B,C,A].
            boolean onTop = index >= 0 && index == stack.size() - 1;
            if (onTop || (index >= 0 && (flag & (FragmentIntent.FLAG_SINGLE_TASK
                    | FragmentIntent.FLAG_SINGLE_INSTANCE)) != 0)) {
                RootFragment page = stack.get(index);
                if (!onTop) {
                    RootFragment top = getTopFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // When single-task and single-instance are both set, single-task wins.
                    if ((flag & FragmentIntent.FLAG_SINGLE_TASK) != 0) {
                        // Every page above it finishes.
                        while (stack.size() - 1 > index) {
                            RootFragment above = stack.remove(stack.size() - 1);
                            above.onPopExit();
                            above.onDestroyInMyTask();
                            ft.remove(above);
                        }
                    } else {
                        // It moves to the top; the others stay where they are.
                        stack.remove(index);
                        stack.add(page);
                        ft.hide(top);
                        top.onExit();
                        top.onPauseInMyTask();
                    }
                    ft.show(page);
                    ft.commitAllowingStateLoss();
                    page.onPopEnter();
                    page.onResumeInMyTask();
                }
                // The reused page now answers this requester; a request it held before is
                // replaced.
                page.requester = requester;
                page.requestCode = requestCode;
                FragmentIntent current = page.getIntent();
                // The action is overwritten, null included; the new extras are merged into the
                // existing Bundle, so equal keys take the new values and other keys stay.
                current.setAction(intent.getAction());
                current.putAll(intent.getArguments());
                page.onNewIntent(intent.getArguments());
                return;
            }
        }
        RootFragment page;
        try {
            // The class needs an accessible no-argument constructor; any failure becomes an
            // IllegalArgumentException.
            page = intent.cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + intent.cls, e);
        }
        page.intent = intent;
        // The arguments are the intent's own extras Bundle, so getIntent() and getArguments()
        // share one Bundle.
        page.setArguments(intent.getArguments());
        page.requester = requester;
        page.requestCode = requestCode;
        RootFragment top = getTopFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (top != null) {
            ft.hide(top);
            top.onExit();
            top.onPauseInMyTask();
        }
        int container = getContainerId() != 0 ? getContainerId() : android.R.id.content;
        // This tag is what onSaveInstanceState stores and onCreate looks up.
        ft.add(container, page, intent.cls.getName() + "#" + (nextTag++));
        ft.commitAllowingStateLoss();
        stack.add(page);
        // The commit is only scheduled, so onEnter can run before the page's view exists.
        page.onEnter();
    }

    void finishFragment(RootFragment page) {
        // A page not in the list, such as a child page or one already finished, is ignored.
        int index = stack.indexOf(page);
        if (index < 0) {
            return;
        }
        // Only finishing the top page uncovers another; finishing a lower page leaves the top as
        // it is.
        boolean wasTop = index == stack.size() - 1;
        stack.remove(index);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        page.onPopExit();
        page.onDestroyInMyTask();
        ft.remove(page);
        RootFragment top = getTopFragment();
        if (wasTop && top != null) {
            ft.show(top);
        }
        ft.commitAllowingStateLoss();
        Object requester = page.requester;
        page.requester = null;
        if (requester instanceof RootFragment) {
            // A requesting fragment that is no longer added gets nothing. Without setResult the
            // code is 0 and the data null.
            if (((RootFragment) requester).isAdded()) {
                ((RootFragment) requester).onFragmentResult(page.requestCode, page.resultCode, page.resultData);
            }
        } else if (requester instanceof RootActivity) {
            ((RootActivity) requester).onFragmentResult(page.requestCode, page.resultCode, page.resultData);
        }
        if (stack.isEmpty()) {
            finish();
        } else if (wasTop && top == getTopFragment()) {
            top.onPopEnter();
            top.onResumeInMyTask();
        }
    }
}
