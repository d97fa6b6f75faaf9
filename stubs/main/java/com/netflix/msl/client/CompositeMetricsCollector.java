package com.netflix.msl.client;

import com.netflix.msl.client.a.getMetrics;

/** Stand-in for the message-security library's client factory: makes the pass-through client. */
public final class CompositeMetricsCollector {
    private CompositeMetricsCollector() {
    }

    public static toString set(Object authProvider, getMetrics context) {
        if (authProvider == null || context == null) {
            throw new IllegalArgumentException("MSL client needs the device's auth provider and a context");
        }
        return new toString(context);
    }
}
