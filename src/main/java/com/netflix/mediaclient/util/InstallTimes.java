/*
 * Each getter runs its own package lookup and reads one field from the result. The lookup turns a
 * missing package into null, and the getters map that to 0.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** When the app was first installed and last updated, in epoch milliseconds; 0 when unknown. */
public final class InstallTimes {
    private InstallTimes() {
    }

    public static long firstInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.firstInstallTime : 0L;
    }

    public static long upgradeTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.lastUpdateTime : 0L;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 are enough, because install and update times are part of the basic package
            // info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
