/*
 * A thread without a looper counts as background, because myLooper returns null there.
 */
package com.netflix.mediaclient.util;

import android.os.Looper;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean isBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
