/*
 * Stand-in for AndroidAutoSize (not served by any registry here): keeps the screens that must not
 * be adapted.
 */
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelAdaptList = new ArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        cancelAdaptList.add(activityClass.getCanonicalName());
        return this;
    }

    public boolean isCancelAdapt(Class<?> activityClass) {
        return cancelAdaptList.contains(activityClass.getCanonicalName());
    }
}
