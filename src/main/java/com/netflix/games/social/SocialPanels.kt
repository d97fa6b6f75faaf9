package com.netflix.games.social

import android.content.Context
import com.netflix.mediaclient.Log

/**
 * The social panels the SDK UI shows over the game for a player: the player's card, blocking and
 * reporting. The social screens do not build yet (the social UI part), so a request is logged.
 */
object SocialPanels {
    fun showSocial(context: Context, playerId: String, fromGame: Boolean) = unavailable("social", playerId)

    fun showBlock(context: Context, playerId: String) = unavailable("block", playerId)

    fun showReport(context: Context, playerId: String) = unavailable("report", playerId)

    private fun unavailable(panel: String, playerId: String) {
        Log.w("nf_SocialPanels", "$panel panel for $playerId: the social screens are not in the build")
    }
}
