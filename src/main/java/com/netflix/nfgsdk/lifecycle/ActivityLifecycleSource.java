package com.netflix.nfgsdk.lifecycle;

/** Where the platform's activity lifecycle callbacks come from. */
public interface ActivityLifecycleSource {
}
