/*
 * Tracks whether the app is in the foreground and whether any SDK screen is showing, using
 * activity lifecycle callbacks. Hash codes of started activities go into a set, and an empty set
 * means background. Only the changes from empty to non-empty and back notify foreground listeners.
 * A separate count of started SdkBaseActivity instances notifies SDK UI listeners when it changes
 * between zero and one. The last resumed activity is held weakly and passed to ready listeners.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.visibility.SdkUiVisibilityMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppVisibilityTracker extends ActivityLifecycleCallbacksAdapter implements ForegroundMonitor, SdkUiVisibilityMonitor, ActivityLifecycleProvider, com.netflix.nfgsdk.lifecycle.ActivityLifecycleSource {
    /**
     * A weak reference keeps the tracker from holding a destroyed activity alive, so
     * getCurrentActivity can return null.
     */
    private WeakReference<Activity> currentActivityRef;
    private final AtomicInteger resumedCount = new AtomicInteger(1);
    /**
     * Holds hash codes of activities that started and have not stopped yet; isInForeground and
     * isInBackground read only this set.
     */
    private final Set<Integer> startedActivityIds = new HashSet();
    /**
     * Counts SdkBaseActivity instances started minus those stopped. Any value above zero counts as
     * SDK UI visible.
     */
    private final AtomicInteger sdkVisibleCount = new AtomicInteger();
    /**
     * The listener collections are synchronized wrappers. The loops that hold their lock do so
     * because iterating a synchronized collection needs its lock.
     */
    private final List<ForegroundMonitor.ForegroundStateChangeListener> foregroundListeners = Collections.synchronizedList(new ArrayList());
    private final Set<ForegroundMonitor.ActivityReadyListener> activityListeners = Collections.synchronizedSet(new HashSet());
    private final List<SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener> sdkUiListeners = Collections.synchronizedList(new ArrayList());

    public AppVisibilityTracker() {
        Log.debug("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
    }

    @Override
    public final void addActivityReadyListener(ForegroundMonitor.ActivityReadyListener activityReadyListener) {
        this.activityListeners.add(activityReadyListener);
    }

    @Override
    public final boolean isSdkUiVisible() {
        return this.sdkVisibleCount.get() > 0;
    }

    @Override
    public final void removeActivityReadyListener(ForegroundMonitor.ActivityReadyListener activityReadyListener) {
        this.activityListeners.remove(activityReadyListener);
    }

    @Override
    public final void addForegroundStateChangeListener(ForegroundMonitor.ForegroundStateChangeListener foregroundStateChangeListener) {
        // The contains check skips duplicates, so each listener is notified once per change.
        if (!this.foregroundListeners.contains(foregroundStateChangeListener)) {
            this.foregroundListeners.add(foregroundStateChangeListener);
        }
    }

    @Override
    public final boolean isInBackground() {
        return this.startedActivityIds.isEmpty();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.info("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
        this.resumedCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Activity activity2;
        super.onActivityResumed(activity);
        this.resumedCount.incrementAndGet();
        // The reference is replaced before listeners run, so each ready listener gets the activity
        // just resumed. The null checks cover a reference that has already been cleared.
        this.currentActivityRef = new WeakReference<>(activity);
        Log.debug("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        synchronized (this.activityListeners) {
            for (ForegroundMonitor.ActivityReadyListener listener : this.activityListeners) {
                WeakReference<Activity> weakReference = this.currentActivityRef;
                if (weakReference != null) {
                    activity2 = weakReference.get();
                } else {
                    activity2 = null;
                }
                if (activity2 != null) {
                    listener.onActivity(activity2);
                }
            }
        }
        Log.info("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A repeat start for the same hash code returns early, before the SDK count or the set
        // changes, so no second event fires.
        if (this.startedActivityIds.contains(Integer.valueOf(activity.hashCode()))) {
            Log.debugFormat("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            Log.debug("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + this.sdkVisibleCount.get());
            // The count is read before the increment, so only the change from zero to one notifies
            // listeners. With two SDK activities starting, the first sees 0 and sends
            // onSdkUiShown; the second sees 1 and sends nothing.
            boolean tempSdkVisible = this.sdkVisibleCount.get() > 0;
            this.sdkVisibleCount.incrementAndGet();
            if (!tempSdkVisible) {
                Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                for (SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener listener : this.sdkUiListeners) {
                    listener.onSdkUiShown();
                }
            } else {
                Log.debug("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }
        // Whether the set was empty is recorded before this activity is added. That is how a start
        // from background is told apart from one while already in the foreground.
        boolean tempAppInForeground = this.startedActivityIds.isEmpty();
        this.startedActivityIds.add(Integer.valueOf(activity.hashCode()));
        if (tempAppInForeground) {
            Log.debug("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (!this.startedActivityIds.isEmpty()) {
                synchronized (this.foregroundListeners) {
                    for (ForegroundMonitor.ForegroundStateChangeListener foregroundStateChangeListener : this.foregroundListeners) {
                        foregroundStateChangeListener.onForeground(this);
                    }
                }
            }
        } else {
            Log.debug("nf_appVisible", "Application was already in foreground, do NOT send event");
        }
        // Every start that passes the duplicate check is passed on to the shared activity state
        // manager.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.debugFormat("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity) {
            Log.debug("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + this.sdkVisibleCount.get());
            this.sdkVisibleCount.decrementAndGet();
            // The count is checked after it drops. With two SDK activities started, the first stop
            // leaves 1 and only logs a warning; the second leaves 0 and sends onSdkUiHidden.
            if (this.sdkVisibleCount.get() > 0) {
                Log.warn("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            } else {
                Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                for (SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener listener : this.sdkUiListeners) {
                    listener.onSdkUiHidden();
                }
            }
        }
        // Background is reported only when the set goes from non-empty to empty. With A and B
        // started, stopping A leaves {B} and sends nothing; stopping B empties the set and sends
        // onBackground.
        boolean appInForeground = !this.startedActivityIds.isEmpty();
        this.startedActivityIds.remove(Integer.valueOf(activity.hashCode()));
        if (appInForeground) {
            Log.debug("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (this.startedActivityIds.isEmpty()) {
                synchronized (this.foregroundListeners) {
                    for (ForegroundMonitor.ForegroundStateChangeListener foregroundStateChangeListener : this.foregroundListeners) {
                        foregroundStateChangeListener.onBackground(this);
                    }
                }
                return;
            }
            return;
        }
        // This is reached when a stop arrives while the set was already empty, so no event is
        // sent.
        Log.debug("nf_appVisible", "Application was already in background, do NOT send event");
    }

    @Override
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final void removeForegroundStateChangeListener(ForegroundMonitor.ForegroundStateChangeListener foregroundStateChangeListener) {
        this.foregroundListeners.remove(foregroundStateChangeListener);
    }

    @Override
    public final void addSdkWindowVisibilityChangeListener(@NonNull SdkUiVisibilityMonitor.SdkWindowVisibilityChangeListener sdkWindowVisibilityChangeListener) {
        if (!this.sdkUiListeners.contains(sdkWindowVisibilityChangeListener)) {
            this.sdkUiListeners.add(sdkWindowVisibilityChangeListener);
        }
    }

    @Override
    public final boolean isInForeground() {
        // This is the exact opposite of isInBackground, since both test the same set.
        return !this.startedActivityIds.isEmpty();
    }
}
