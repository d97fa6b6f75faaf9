/*
 * Builds an explicit intent to the web view activity in the caller's own package and starts it,
 * with one entry point per view.
 */
package com.netflix.games.social.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

/**
 * Opens the social web view's screens for [com.netflix.games.social.SocialUtil] when the SDK config
 * chooses the web view experience: the web view activity with the view to open and, for a
 * player's sheets, the player. The activity is started by its name with its own extras
 * (`extra_social_view`, `extra_player_id`, `extra_display_background`): [SocialWebViewActivity].
 * Should it not be found, nothing opens and that is logged.
 */
object SocialWebViewLauncher {
    private const val ACTIVITY = "com.netflix.games.social.ui.webview.SocialWebViewActivity"

    fun openOnlineVisibility(context: Context) = launch(context, SocialViewType.PRIVACY_SETTINGS, null)

    fun showReportConfirmation(context: Context, targetUcid: String) =
        launch(context, SocialViewType.REPORT_PLAYER_SHEET, targetUcid)

    fun showBlockConfirmation(context: Context, targetUcid: String) =
        launch(context, SocialViewType.BLOCK_PLAYER_SHEET, targetUcid)

    fun showSocialPlayer(context: Context, targetUcid: String) =
        launch(context, SocialViewType.ACTION_SHEET, targetUcid)

    private fun launch(context: Context, view: SocialViewType, playerId: String?) {
        // The view travels as a serializable enum extra. The background is shown only when no
        // player is given; among these entry points, that is only the privacy settings
        // (PRIVACY_SETTINGS, null player, so true).
        val intent = Intent().setClassName(context.packageName, ACTIVITY)
            .putExtra("extra_social_view", view)
            .putExtra("extra_display_background", playerId == null)
        // Only player sheets carry the player id and the new-task flag; the privacy view gets
        // neither.
        playerId?.let { intent.putExtra("extra_player_id", it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing activity is logged and swallowed, and the caller is not told.
            Log.e("nf_socialWebViewLauncher", "no social web view to open $view", e)
        }
    }
}
