/*
 * Shows a notification view as a popup in the top corner of the activity that matches the locale's
 * layout direction, keeps it up while a caller-supplied block runs, and pushes it clear of a game
 * menu in the top right. showAnimated stores a weak activity reference and the content view.
 * getHorizontalMargin and updateContentView read those two values, and dismiss clears them. How
 * long the popup stays up comes from a preference, with 2400 ms as the fallback.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.mediaclient.util.l10n.LocalizationUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class NotificationPopupWindow(
    context: Context,
    private val provider: GameMenuButtonInfoProvider
) : NetflixPopupWindow(context) {

    /**
     * This is weak so the popup does not keep the activity alive. It is set by showAnimated and
     * cleared by dismiss.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var contentView: NotificationsView? = null

    val animationTimeMs = context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    suspend fun showAnimated(
        activity: Activity,
        contentView: NotificationsView,
        block: suspend () ->  Unit
    ) {

        activityRef = WeakReference(activity)
        this.contentView = contentView

        // Show notification in the top corner that matches the layout direction
        val isRtl = TextUtils.getLayoutDirectionFromLocale(
            LocalizationUtils.localizedContext(activity).resources.configuration.locales[0]
        ) == View.LAYOUT_DIRECTION_RTL
        if (isRtl) {
            show(activity, Gravity.TOP or Gravity.LEFT)
        } else {
            show(activity, Gravity.TOP or Gravity.RIGHT)
        }
        // The block runs in a child coroutine of the caller's context, starting 300 ms in, while
        // this coroutine waits out the display time. With no preference set, showAnimated returns
        // after 2400 ms, or later if the block ends past 2700 ms. A failure in the block is
        // rethrown by await. A non-numeric preference makes toLong throw.
        CoroutineScope(coroutineContext).async {
            // Short wait before running the block
            delay(300L)
            block()
        }.also {
            // Keep the notification displayed for a while
            delay(
                (PreferenceUtils.getString(activity,
                    "notification_delay_duration",
                    "")?.ifEmpty{null}?.toLong() ?: 2400L)
            )
            it.await()
        }
    }

    override fun dismiss() {
        contentView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    /**
     * With a screen 2400 px wide and the menu's left edge at 2200, the margin is 200 plus the base
     * margin. If the activity is gone or the menu is not top right, only the base margin is used.
     */
    override fun getHorizontalMargin(gravity: Int): Int {
        var gameMenuLeft = 0
        var totalWidth = 0
        activityRef?.get()?.let { activity ->
            totalWidth = ScreenUtils.getScreenBounds(activity).width()
            provider.getRectOnScreen(activity).let { rect ->
                gameMenuLeft = rect.left
            }

            // With the game menu at the top right, add extra margin so the notification
            // stays left of the game menu: total width - game menu left.
            if (provider.getLocation(activity) == Location.TopRight && gravity == (Gravity.TOP or Gravity.RIGHT)){
                return totalWidth - gameMenuLeft  + super.getHorizontalMargin(gravity)
            }
        }
        return super.getHorizontalMargin(gravity)
    }

    /**
     * Sets the content view stored by showAnimated, which is null after dismiss.
     */
    override fun updateContentView(context: Context) {
        setContentView(contentView)
    }
}
