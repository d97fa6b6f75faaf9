/*
 * isDebugBuild and isEnabled both return isDebug's constant false, so code guarded by any of the
 * three never runs.
 */
package com.netflix.mediaclient.util;

/**
 * Whether this is a debug build of the SDK. The SDK ships as a release build, so the debug-only
 * branches stay off.
 */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isDebugBuild() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }
}
