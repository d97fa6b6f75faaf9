package com.netflix.mediaclient.android.app;

/** The app's activity lifecycle as the platform's agents see it. */
public interface ActivityLifecycleProvider {
}
