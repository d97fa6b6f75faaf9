/*
 * Keeps one menu-button popup per activity, in weak maps so an activity that is collected drops
 * out. show replaces any earlier popup, wires the tap to onTap, records popup and location, and
 * shows the popup from a task posted to the decor view. hide and clearAll dismiss and forget. The
 * maps also answer GameMenuButtonInfoProvider; a popup not yet showing reports the empty fallback
 * rect, e.g. Rect(1080, 0, 1080, 0) for bounds (0, 0, 1080, 2400).
 */
package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.Gravity
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.view.GameMenuButtonViewRightAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.util.WeakHashMap

/**
 * Shows the game menu button over game activities, one popup per activity, and tells the SDK
 * notifications where it stands. A tap on the button is handed to [onTap] with its activity.
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    private val application: Application,
    private val onTap: (Activity) -> Unit
) : GameMenuButtonInfoProvider {
    private val popups = WeakHashMap<Activity, GameMenuButtonPopupWindow>()
    private val locations = WeakHashMap<Activity, Location>()

    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        Log.d(TAG, "show $location on $activity")
        hide(activity)
        // TopRight is the only branch; with no else, the compiler requires it to cover every
        // Location.
        val gravity = when (location) {
            Location.TopRight -> Gravity.TOP or Gravity.RIGHT
        }
        val view = GameMenuButtonViewRightAligned(activity)
        view.userAgent = userAgent
        view.setOnClickListener { onTap(activity) }
        val popup = GameMenuButtonPopupWindow(activity, view)
        popups[activity] = popup
        locations[activity] = location
        // The window needs the activity's window token, which it has once its decor view is attached.
        activity.window.decorView.post {
            // Skips a popup that a later hide or show replaced before this task ran, and an
            // activity that is already finishing.
            if (popups[activity] === popup && !activity.isFinishing) {
                popup.showButton(activity, gravity)
            }
        }
        return NetflixResult.withData(Unit)
    }

    fun hide(activity: Activity): NetflixResult<Unit> {
        popups.remove(activity)?.dismiss()
        locations.remove(activity)
        return NetflixResult.withData(Unit)
    }

    fun clearAll() {
        // Dismissed before clearing, so no popup stays on screen after the maps forget it.
        popups.values.forEach { it.dismiss() }
        popups.clear()
        locations.clear()
    }

    fun reset() {
        // Only re-arms the welcome text; popups already shown stay as they are.
        GameMenuButtonPopupWindow.reset()
    }

    /** Without a button on [activity], an empty rect at the right edge of its window, so nothing needs to keep clear of it. */
    override fun getRectOnScreen(activity: Activity): Rect =
        popups[activity]?.takeIf { it.isShowing }?.rectOnScreen()
            ?: ScreenUtils.getScreenBounds(activity).let { Rect(it.right, it.top, it.right, it.top) }

    /**
     * Falls back to TopRight for an activity with no recorded location.
     */
    override fun getLocation(activity: Activity): Location = locations[activity] ?: Location.TopRight

    private companion object {
        const val TAG = "GameMenuButtonManager"
    }
}
