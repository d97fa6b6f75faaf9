package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the pre-AndroidX support library's ContextCompat (com.android.support:support-compat),
 * which the Backtrace library (backtrace-library 3.7.0) was built against; Gradle's Jetifier would
 * point it at AndroidX. Only the call the library makes, handed on to androidx.core's ContextCompat.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
