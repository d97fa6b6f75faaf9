/*
 * Adapts a ForegroundMonitor to this smaller interface. of returns a wrapper that asks the monitor
 * for isInForeground on each call and gives each listener one forwarder, which calls the listener
 * back with the wrapper instead of the monitor.
 */
package com.netflix.mediaclient.android.app;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether the app is in the foreground, and its moves between foreground and background, as the
 * game session logger and the crash reporters follow them. {@link #of} reads them from the
 * platform's {@link ForegroundMonitor}.
 */
public interface AppForeground {
    boolean isInForeground();

    void addListener(Listener listener);

    interface Listener {
        void onForeground(AppForeground appForeground);

        void onBackground(AppForeground appForeground);
    }

    /** The foreground state of [monitor]: each listener hears the monitor's changes. */
    static AppForeground of(ForegroundMonitor monitor) {
        return new AppForeground() {
            // Maps each listener to its forwarder; ConcurrentHashMap's computeIfAbsent builds at
            // most one forwarder per listener, even across threads.
            private final Map<Listener, ForegroundMonitor.ForegroundStateChangeListener> added = new ConcurrentHashMap<>();

            @Override
            public boolean isInForeground() {
                return monitor.isInForeground();
            }

            @Override
            public void addListener(Listener listener) {
                // Inside the forwarder, this would mean the forwarder itself, so the wrapper is
                // captured here.
                AppForeground self = this;
                ForegroundMonitor.ForegroundStateChangeListener forward = added.computeIfAbsent(listener,
                        l -> new ForegroundMonitor.ForegroundStateChangeListener() {
                            @Override
                            public void onForeground(ForegroundMonitor m) {
                                // The monitor argument is not passed on; listeners get the wrapper
                                // instead.
                                l.onForeground(self);
                            }

                            @Override
                            public void onBackground(ForegroundMonitor m) {
                                l.onBackground(self);
                            }
                        });
                // Registration runs on every call, so adding a listener again registers the same
                // forwarder again.
                monitor.addForegroundStateChangeListener(forward);
            }
        };
    }
}
