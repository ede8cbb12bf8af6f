/*
 * Orders AppInfo objects by app name, alphabetically and ignoring case, through one shared
 * instance.
 */
package app.update;

import app.model.AppInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class AppNameComparator implements Comparator<AppInfo> {
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    @Override
    public int compare(AppInfo t1, AppInfo t2) {
        String appName = t1.appName;
        // A null name on either side throws a NullPointerException instead of being placed in
        // order.
        if (appName == null) {
            Intrinsics.throwNpe();
        }
        String otherName = t2.appName;
        if (otherName == null) {
            Intrinsics.throwNpe();
        }
        // Because case is ignored, "apple" sorts before "Banana".
        return appName.compareToIgnoreCase(otherName);
    }
}
