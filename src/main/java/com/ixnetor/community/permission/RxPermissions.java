/*
 * The constructors pick the fragment manager. request looks up or adds a headless RequestFragment
 * under a fixed tag; if any permission is not yet granted, it queues a PublishSubject on that
 * fragment and asks the system. The fragment's result callback then pushes one combined boolean to
 * every queued subject and clears the queue.
 */
package com.ixnetor.community.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and answers as an Observable: request emits once, true when every
 * permission asked for is granted. The asking is done by a fragment without a view that it adds
 * to the activity (or to the given fragment).
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(Activity activity, String permission) {
        // Before Android M, permissions are granted at install, so this is always true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        RequestFragment fragment = getRequestFragment();
        // An empty permission list leaves this true, so request emits true without asking.
        boolean allGranted = true;
        for (String permission : permissions) {
            // A fragment that is not yet attached has no activity; that counts as not granted and
            // goes on to ask.
            if (fragment.getActivity() == null || !isGranted(fragment.getActivity(), permission)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.pending.add(subject);
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        // A PublishSubject only delivers to subscribers present when the result arrives, so
        // callers should subscribe right away.
        return subject;
    }

    private RequestFragment getRequestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committing now makes the fragment findable by tag at once, so a request made
            // straight after reuses it instead of adding another.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final List<PublishSubject<Boolean>> pending = new ArrayList<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Starts false for an empty result, as when the request was interrupted; {GRANTED,
            // DENIED} also gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Every queued subject gets the same answer, so overlapping requests all receive the
            // outcome of whichever result arrives first.
            for (PublishSubject<Boolean> subject : pending) {
                subject.onNext(granted);
                subject.onComplete();
            }
            pending.clear();
        }
    }
}
