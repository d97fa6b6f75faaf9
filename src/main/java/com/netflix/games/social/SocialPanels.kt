package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView

/**
 * The social panels the SDK UI shows over the game for a player (`SdkUiImpl`'s social calls): the
 * player's card, blocking and reporting, opened as `SocialUtil` opens them with the Compose social
 * UI: the player sheets.
 */
object SocialPanels {
    fun showSocial(context: Context, playerId: String, fromGame: Boolean = false) =
        SocialPlayerActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, SocialPlayerActivity.Screen.SOCIAL_PLAYER, fromGame)

    fun showBlock(context: Context, playerId: String) =
        SocialPlayerActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, SocialPlayerActivity.Screen.BLOCK_CONFIRMATION, true)

    fun showReport(context: Context, playerId: String) =
        SocialPlayerActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, SocialPlayerActivity.Screen.REPORT_CONFIRMATION, true)
}
