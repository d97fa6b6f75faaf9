/*
 * Supplies an Activity to suspending callers. The tracker's current activity is returned at once
 * if it passes the predicate and is not destroyed; otherwise a ready listener is registered and
 * the caller suspends until that listener sees a matching activity or the timeout ends. The
 * finally block unregisters the listener after both outcomes. The companion provides a predicate
 * that rejects SdkBaseActivity subclasses.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ForegroundMonitor as ActivityTracker
import com.netflix.mediaclient.ui.SdkBaseActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout as awaitWithTimeout

internal class WaitForActivityHelper(
    private val manager: ActivityTracker,
    private val timeoutMillis: Long = 5000L,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : CoroutineScope {
    /**
     * Returns the current activity if it matches [predicate] and is still alive; otherwise waits
     * up to [timeoutMillis] for a matching activity. Returns null if waiting fails.
     */
    suspend fun waitForActivity(predicate: (Activity) -> Boolean = ::alwaysTrue): Activity? {
        val currentActivity = manager.currentActivity

        if (currentActivity != null) {
            if (predicate(currentActivity) && !currentActivity.isDestroyed) {
                Log.d("nf_WaitForActivityHelper", "waitForActivity returned ${currentActivity.componentName}")
                return currentActivity
            }
            Log.d("nf_WaitForActivityHelper", "currentActivity $currentActivity destroyed... wait for next activity")
        }

        var listener: ActivityTracker.ActivityReadyListener? = null
        return try {
            // With the default 5000 ms, no match within five seconds throws a timeout exception,
            // which the catch below turns into null.
            awaitWithTimeout(timeoutMillis) {
                suspendCancellableCoroutine<Activity> { continuation ->
                    listener = object : ActivityTracker.ActivityReadyListener {
                        override fun onActivity(activity: Activity) {
                            Log.d("nf_WaitForActivityHelper", "waitForActivity notified with ${activity.componentName}")
                            // Activities that fail the predicate are ignored, and waiting goes on.
                            // Unlike the fast path above, isDestroyed is not checked here.
                            if (predicate(activity)) {
                                Log.d("nf_WaitForActivityHelper", "waitForActivity returned ${activity.componentName}")
                                continuation.resume(activity)
                            }
                        }
                    }
                    manager.addActivityReadyListener(listener)
                    Log.d("nf_WaitForActivityHelper", "waitForActivity add activity listener")
                }
            }
        } catch (e: Exception) {
            Log.e("nf_WaitForActivityHelper", "waitForActivity resulted in ${e.message}")
            null
        } finally {
            // Removal runs after a match, a timeout or any other exception, so the tracker keeps
            // no listener from this call.
            listener?.let { manager.removeActivityReadyListener(it) }
            Log.d("nf_WaitForActivityHelper", "waitForActivity remove activity listener")
        }
    }

    companion object {
        /**
         * Exposes the predicate as a static field to Java callers.
         */
        @JvmField
        val isNotSdk: (Activity) -> Boolean = ::isNotSdkActivity

        private fun isNotSdkActivity(activity: Activity) = activity !is SdkBaseActivity

        private fun alwaysTrue(activity: Activity) = true
    }
}
