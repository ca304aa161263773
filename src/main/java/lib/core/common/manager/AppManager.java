package lib.core.common.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are open, in the order they were created.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
