package com.netflix.mediaclient.android.app;

import com.netflix.nfgsdk.lifecycle.ActivityLifecycleSource;

/** The activity lifecycle callbacks the agent registry registers on the Application. */
public class ActivityLifecycleTracker extends ActivityLifecycleCallbacksAdapter
        implements ActivityLifecycleProvider, ActivityLifecycleSource {
}
