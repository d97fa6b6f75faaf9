/*
 * Opens a player's social card, block confirmation or report confirmation by passing the context
 * and player id straight to SocialUtil. fromGame is false when the caller leaves it out.
 */
package com.netflix.games.social

import android.content.Context

/**
 * The social panels the SDK UI shows over the game for a player (`SdkUiImpl`'s social calls): the
 * player's card, blocking and reporting, opened by [SocialUtil] (the player sheets, or the social
 * web view when the SDK config chooses it).
 */
object SocialPanels {
    fun showSocial(context: Context, playerId: String, fromGame: Boolean = false) =
        SocialUtil.showSocialPlayer(context, playerId, fromGame)

    fun showBlock(context: Context, playerId: String) = SocialUtil.showBlockConfirmation(context, playerId)

    fun showReport(context: Context, playerId: String) = SocialUtil.showReportConfirmation(context, playerId)
}
