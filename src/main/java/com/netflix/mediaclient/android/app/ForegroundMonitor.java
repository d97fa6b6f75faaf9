/*
 * Callers can poll the foreground state and the current activity, or register listeners. A state
 * listener is handed the monitor on each change, and a ready listener is handed an Activity. Each
 * add has a matching remove that takes the same listener instance.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

/** Tells whether the app is in the foreground, which activity is current, and when either changes. */
public interface ForegroundMonitor {

    boolean isInForeground();

    boolean isInBackground();

    Activity getCurrentActivity();

    void addForegroundStateChangeListener(ForegroundStateChangeListener listener);

    void removeForegroundStateChangeListener(ForegroundStateChangeListener listener);

    void addActivityReadyListener(ActivityReadyListener listener);

    void removeActivityReadyListener(ActivityReadyListener listener);

    interface ForegroundStateChangeListener {
        void onForeground(ForegroundMonitor monitor);

        void onBackground(ForegroundMonitor monitor);
    }

    interface ActivityReadyListener {
        void onActivity(Activity activity);
    }
}
