package com.microsoft.baseframework.utils.other_related;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;
import java.util.Stack;

/**
 * The stack of the app's open activities: each registers itself when created and leaves when
 * destroyed, so screens can finish others, all of them, or the one on top.
 */
public class ActivitySetUtil {
    public static ActivitySetUtil sActivitySetUtil = new ActivitySetUtil();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivitySetUtil() {
    }

    public static ActivitySetUtil getInstance() {
        return sActivitySetUtil;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public int getStackSize() {
        return activityStack.size();
    }

    /** The activity added last, or null when there is none. */
    public Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishCurrentActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void exitApp() {
        finishAllActivity();
    }

    /** Whether the activity of the given class name is the top one of the app's task. */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }
}
