/*
 * Builds a fresh view on each show, keeps it in content for updateContentView, and suspends until
 * a tap or the timeout. A CompletableDeferred decides between the two: only the side whose
 * complete call succeeds runs its callback, so each show reports onTap or onDismissed, not both.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The popup at the top of the game's window telling of unlocked achievements: a trophy, how many
 * were unlocked and the first one's title. It stays [DISPLAY_MS] or until the player taps it.
 */
class AchievementPopup(private val context: Context) : NetflixPopupWindow(context) {
    /**
     * Cleared by dismiss so the closed popup no longer holds the view.
     */
    private var content: View? = null

    /**
     * Shows [achievements] over [activity] and returns when the time is up ([onDismissed] is told)
     * or the player tapped the popup ([onTap] is told).
     */
    suspend fun show(
        activity: Activity,
        achievements: List<Achievement>,
        onTap: (List<Achievement>) -> Unit,
        onDismissed: (List<Achievement>) -> Unit,
    ) {
        val tapped = CompletableDeferred<Unit>()
        val view = object : NotificationsView(context) {}
        LayoutInflater.from(view.context).inflate(R.layout.achievement_popup, view, true)
        // The count both picks the plural form and fills it in; for example, 3 achievements fill
        // the plural form with 3.
        view.requireViewById<TextView>(R.id.achievement_popup_title).text =
            context.resources.getQuantityString(R.plurals.achievement_popup_title, achievements.size, achievements.size)
        // first() throws on an empty list, so at least one achievement must be passed.
        view.requireViewById<TextView>(R.id.achievement_popup_name).text = achievements.first().title
        view.setOnClickListener {
            // complete succeeds only once, so repeated taps, or a tap after the timeout, never
            // call onTap again.
            if (tapped.complete(Unit)) onTap(achievements)
        }
        content = view
        show(activity, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // A tap makes await return Unit, so nothing more happens here. When 2400 ms pass first,
        // the result is null and complete claims the outcome for onDismissed.
        if (withTimeoutOrNull(DISPLAY_MS) { tapped.await() } == null && tapped.complete(Unit)) {
            onDismissed(achievements)
        }
    }

    override fun updateContentView(context: Context) {
        contentView = content
    }

    override fun dismiss() {
        content = null
        super.dismiss()
    }

    companion object {
        /** How long the popup stays without a tap. */
        const val DISPLAY_MS = 2400L
    }
}
