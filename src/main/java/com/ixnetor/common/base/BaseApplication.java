/*
 * Keeps a static list of live activities, which BaseActivity fills on create and empties on
 * destroy, plus a static context whose resources getResource returns.
 */
package com.ixnetor.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Ordered by registration; finishAllActivity walks it front to back.
     */
    private static List<Activity> activityStacks = new ArrayList<Activity>();
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static Resources getResource() {
        // Throws if context has not been assigned yet, since nothing in this class sets it.
        return context.getResources();
    }

    public static void addActivity(Activity activity) {
        activityStacks.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStacks.remove(activity);
    }

    public static List<Activity> getActivityStacks() {
        return activityStacks;
    }

    public static void finishAllActivity() {
        for (Activity ac : activityStacks) {
            ac.finish();
        }
    }
}
