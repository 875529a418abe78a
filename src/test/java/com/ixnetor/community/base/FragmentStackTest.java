/*
 * Runs real fragment transactions under Robolectric. Each test starts from a HostActivity showing
 * CallerFragment, and idle() follows every navigation step so pending transactions run before the
 * asserts look. top() is the check throughout: it returns the one shown page and fails if two are
 * visible. Results travel from EchoFragment's setResult and finish, or from a back press, to
 * CallerFragment.onFragmentResult, which logs each result as a string.
 */
package com.ixnetor.community.base;

import android.app.Activity;
import android.app.Application;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The navigation every page rests on: a BaseActivity hosts a stack of pages (RootFragments, the
 * base of BaseFragment) started with FragmentIntents; a page started for a result hands it back to
 * its caller when it finishes, and back pops the top page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStackTest {

    private HostActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the container exists
        // before the first page starts.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.startFragment(CallerFragment.class);
        idle();
    }

    @Test
    public void pageStartedForResultHandsItBackAndBackPopsIt() {
        CallerFragment caller = (CallerFragment) top();
        FragmentIntent intent = new FragmentIntent(EchoFragment.class);
        intent.putString("word", "hello");
        // Request code 7 comes back as the first part of the logged result.
        caller.startFragmentForResult(intent, 7);
        idle();

        EchoFragment echo = (EchoFragment) top();
        assertEquals("hello", echo.word);
        // The caller is hidden while the page above it shows; the same instance returns to the top
        // later.
        assertTrue(caller.isHidden());

        echo.answer();
        idle();
        assertEquals(1, caller.results.size());
        // -1 is Activity.RESULT_OK, and "hello!" is the answer EchoFragment built from the word
        // passed in.
        assertEquals("7:-1:hello!", caller.results.get(0));
        assertFalse(echo.isAdded());
        assertSame(caller, top());
        assertFalse(caller.isHidden());

        caller.startFragmentForResult(new FragmentIntent(EchoFragment.class), 8);
        idle();
        EchoFragment second = (EchoFragment) top();
        activity.onBackPressed();
        idle();
        assertTrue(second.leftStack);
        assertSame(caller, top());
        // Back delivers result code 0, Activity.RESULT_CANCELED, with no data, so the answer logs
        // as null.
        assertEquals("8:0:null", caller.results.get(1));

        activity.onBackPressed();
        idle();
        // Back on the last page finishes the activity instead of popping it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singleTaskLaunchReusesThePageBelowAndClearTaskStartsAfresh() {
        CallerFragment caller = (CallerFragment) top();
        caller.startFragment(EchoFragment.class);
        idle();

        // Launch value 4 brings the existing CallerFragment back: the page above it goes, and the
        // same instance gets the new action through getIntent and the extras through onNewIntent.
        FragmentIntent again = new FragmentIntent(CallerFragment.class, 4);
        again.setAction("switch");
        again.putInt("tab", 2);
        activity.startFragment(again);
        idle();
        assertSame(caller, top());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("switch", caller.getIntent().getAction());
        assertEquals(2, caller.newIntentTab);

        // Launch value 40 removes every page, the caller included, and leaves a fresh EchoFragment
        // alone.
        activity.startFragment(new FragmentIntent(EchoFragment.class, 40));
        idle();
        assertFalse(caller.isAdded());
        assertTrue(top() instanceof EchoFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment top() {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertNull("one page shown at a time", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    public static class HostActivity extends BaseActivity<ViewDataBinding, NullModel, NullPresenter> {
        /**
         * Generated once per activity before onCreate, and given both to the container and to
         * getContainerId so that page transactions land in that container.
         */
        private final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected int getContainerId() {
            return containerId;
        }
    }

    public static class CallerFragment extends RootFragment {
        final List<String> results = new ArrayList<>();
        int newIntentTab;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(getContext());
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
            super.onFragmentResult(requestCode, resultCode, data);
            // Logs "requestCode:resultCode:answer", such as "7:-1:hello!"; null data prints as
            // null.
            results.add(requestCode + ":" + resultCode + ":" + (data == null ? null : data.getString("answer")));
        }

        @Override
        public void onNewIntent(Bundle extras) {
            super.onNewIntent(extras);
            // Read by the second test, which expects tab 2.
            newIntentTab = extras.getInt("tab");
        }
    }

    public static class EchoFragment extends RootFragment {
        String word;
        boolean leftStack;

        @Override
        public void onDestroyInMyTask() {
            // The back-press check asserts this flag.
            leftStack = true;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The word is read from the launch intent when the view is built.
            word = getIntent().getString("word");
            return new FrameLayout(getContext());
        }

        void answer() {
            // Reuses its own launch intent as the result, so the caller's data carries the
            // original extras plus the answer.
            FragmentIntent data = getIntent();
            data.putString("answer", word + "!");
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
