/*
 * Adapts SdkUiVisibilityMonitor to the session logger's view of the game. of wraps a monitor so
 * that isGameActive reads its current SDK UI visibility. Each added listener receives the
 * monitor's shown and hidden events as onUiVisible and onUiHidden.
 */
package com.netflix.nfgsdk.game;

import com.netflix.nfgsdk.visibility.SdkUiVisibilityMonitor;

/**
 * The game as the session logger sees it: whether an SDK screen is up over it
 * ({@link #isGameActive()}: the game has handed the screen to the SDK's UI), and the SDK UI
 * showing and hiding. {@link #of} reads them from the platform's {@link SdkUiVisibilityMonitor}.
 */
public interface GameSession {
    boolean isGameActive();

    void addListener(Listener listener);

    interface Listener {
        void onUiVisible();

        void onUiHidden();
    }

    static GameSession of(SdkUiVisibilityMonitor monitor) {
        return new GameSession() {
            @Override
            public boolean isGameActive() {
                // Read live from the monitor on each call; nothing is cached here.
                return monitor.isSdkUiVisible();
            }

            @Override
            public void addListener(Listener listener) {
                // Each call registers its own adapter with the monitor, and the adapter only
                // forwards the two events.
                monitor.addSdkWindowVisibilityChangeListener(new SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener() {
                    @Override
                    public void onSdkUiShown() {
                        listener.onUiVisible();
                    }

                    @Override
                    public void onSdkUiHidden() {
                        listener.onUiHidden();
                    }
                });
            }
        };
    }
}
