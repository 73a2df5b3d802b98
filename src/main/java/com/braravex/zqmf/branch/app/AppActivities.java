package com.braravex.zqmf.branch.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens (AppMain's lifecycle callbacks keep the list), so that leaving the app
 * closes them all.
 */
public class AppActivities {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized void finishAllActivities() {
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }
}
