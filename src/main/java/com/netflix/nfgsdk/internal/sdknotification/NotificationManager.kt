/*
 * Passes each notification object to the registered handlers in registration order and shows the
 * first view one of them builds in a popup over the foreground activity. The view is built on the
 * caller's thread, and the popup is shown from a coroutine on the main dispatcher. Registering a
 * handler also starts its own notification source in the manager's scope. Only one popup is
 * tracked, and each new show dismisses the previous one first. releaseResource cancels the scope,
 * dismisses the popup and forgets the handlers.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopupWindow
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Makes the view a notification shows in, or null when the notification is not of its kind. */
fun interface NotificationViewFactory {
    fun create(context: Context, notification: Any): NotificationsView?
}

/** One kind of SDK notification, registered with the [NotificationManager]. */
interface NotificationHandler {
    fun viewFor(context: Context, notification: Any): NotificationsView?

    /** Starts the handler's own source of notifications, if it has one, in the [manager]'s [scope]. */
    fun start(manager: NotificationManager, scope: CoroutineScope) {}
}

/**
 * Shows SDK notifications over the activity in front ([nfMetric]) in a popup that keeps clear of
 * the game menu button ([buttonInfoProvider]), one at a time, through the first registered
 * handler that makes a view for it.
 */
class NotificationManager(
    private val context: Context,
    private val nfMetric: ForegroundMonitor,
    private val buttonInfoProvider: GameMenuButtonInfoProvider,
) {
    private val handlers = mutableListOf<NotificationHandler>()
    /**
     * SupervisorJob keeps one failed handler source or show from cancelling the other coroutines,
     * and Main keeps window work on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var popup: NotificationPopupWindow? = null

    fun register(handler: NotificationHandler) {
        handlers += handler
        handler.start(this, scope)
    }

    /** Shows [notification] over the activity in front; false when none is in front or no handler takes it. */
    fun show(notification: Any): Boolean {
        val activity = nfMetric.currentActivity ?: return false
        // The first non-null view wins, so a handler registered earlier takes precedence over a
        // later one for the same notification.
        val view = handlers.firstNotNullOfOrNull { it.viewFor(activity, notification) } ?: return false
        scope.launch {
            popup?.dismiss()
            val window = NotificationPopupWindow(context, buttonInfoProvider).also { popup = it }
            window.showAnimated(activity, view) { Log.d(TAG, "shown ${view.javaClass.simpleName}") }
            window.dismiss()
        }
        // True means a view was built; the popup itself appears later, when the launched coroutine
        // runs.
        return true
    }

    fun releaseResource() {
        // Cancelling first stops queued show coroutines from opening a new popup after this one is
        // dismissed.
        scope.cancel()
        popup?.dismiss()
        popup = null
        handlers.clear()
    }

    private companion object {
        const val TAG = "nf_sdkNotifications"
    }
}
