package app.update;

import app.model.AppInfo;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared, stateless comparator that orders AppInfo items by name, ignoring case.
 */
public final class AppNameComparator<T> implements Comparator {
    public static final AppNameComparator INSTANCE = new AppNameComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // Any element that is not an AppInfo throws ClassCastException.
        AppInfo t1 = (AppInfo) o1;
        AppInfo t2 = (AppInfo) o2;
        String appName = t1.appName;
        // A null name on either side throws NullPointerException.
        if (appName == null) {
            Intrinsics.throwNpe();
        }
        String otherName = t2.appName;
        if (otherName == null) {
            Intrinsics.throwNpe();
        }
        return appName.compareToIgnoreCase(otherName);
    }
}
