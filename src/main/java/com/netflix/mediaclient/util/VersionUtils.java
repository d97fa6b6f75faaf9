/*
 * Both getters share one package lookup that turns any exception into null, and each getter runs
 * that lookup anew.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import androidx.core.content.pm.PackageInfoCompat;

/**
 * The game app's version name and build number, as the menu's about-game block shows them
 * (written from its callers). Null where the package cannot be read.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // Also null when the package declares no version name.
        return info == null ? null : info.versionName;
    }

    public static String getAppBuildVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // The long version code as decimal text: a code of 42 with no major part gives "42".
        return info == null ? null : String.valueOf(PackageInfoCompat.getLongVersionCode(info));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
