/*
 * Contract for asking whether any SDK UI is showing over the game, and for subscribing through a
 * listener to the shown and hidden transitions.
 */
package com.netflix.nfgsdk.visibility;

import androidx.annotation.NonNull;

/** Tells whether an SDK screen is showing over the game, and when the first appears or the last goes. */
public interface SdkUiVisibilityMonitor {
    boolean isSdkUiVisible();

    void addSdkWindowVisibilityChangeListener(@NonNull SdkWindowVisibilityChangeListener listener);

    interface SdkWindowVisibilityChangeListener {
        void onSdkUiShown();

        void onSdkUiHidden();
    }
}
