/*
 * Holds display data for one installed app in public mutable fields: name, icon, package name,
 * size text, version code and version name. Equality and hashing both use all six fields, so two
 * instances match only when every field matches, and a null field equals another null. The icon is
 * compared with the Drawable's own equals.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public String appName;

    public Drawable icon;

    public String packageName;

    public String size;

    public int versionCode;

    public String versionName;

    // Only versionCode is taken from the arguments, and only while bit 0x10 of the mask is clear; the other fields start as null.
    public AppInfo(String appName, Drawable icon, String packageName, String size, int versionCode, String versionName, int mask) {
        this.appName = null;
        this.icon = null;
        this.packageName = null;
        this.size = null;
        // Worked example: mask 63 is binary 111111, so bit 0x10 is set and versionCode becomes 0,
        // while mask 0 would keep the passed value.
        this.versionCode = (mask & 0x10) != 0 ? 0 : versionCode;
        this.versionName = null;
    }

    public AppInfo() {
        // Because 63 sets bit 0x10, the result is all nulls and a zero version code.
        this(null, null, null, null, 0, null, 63);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once, without any field checks.
        if (this != obj) {
            if (obj instanceof AppInfo) {
                AppInfo appInfo = (AppInfo) obj;
                // Intrinsics.areEqual is null-safe, so two null names count as equal instead of
                // throwing.
                if (Intrinsics.areEqual(appName, appInfo.appName) && Intrinsics.areEqual(icon, appInfo.icon) && Intrinsics.areEqual(packageName, appInfo.packageName) && Intrinsics.areEqual(size, appInfo.size)) {
                    return versionCode == appInfo.versionCode && Intrinsics.areEqual(versionName, appInfo.versionName);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = appName;
        // Each step multiplies the running value by 31 before adding the next field, and a null
        // field adds 0; with every field null and versionCode 0 the hash is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Drawable drawable = icon;
        int hashCode2 = (hashCode + (drawable != null ? drawable.hashCode() : 0)) * 31;
        String str2 = packageName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = size;
        int hashCode4 = ((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31 + versionCode) * 31;
        String str4 = versionName;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppInfo(appName=");
        sb.append(appName);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", size=");
        sb.append(size);
        sb.append(", versionCode=");
        sb.append(versionCode);
        sb.append(", versionName=");
        sb.append(versionName);
        sb.append(")");
        return sb.toString();
    }
}
