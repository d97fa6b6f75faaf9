/*
 * Carries the social list screens' CL events, a row shown and an action chosen, to the view
 * model's CL logger. A screen sends events through SocialListClEventHandler, which adds the
 * screen's own AppView and the player's profileUcid from the player's entry, so an event holds
 * only what its row knows. Player events from the shared player components log themselves through
 * logTo.
 */
package com.netflix.games.social.ui.sociallist

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.gamePlayerList
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.logTo
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/** The CL events of a social list screen. */
sealed interface SocialListClEvent : ClEvent {
    /** The [row]th row of the list [list] showed [player]. */
    data class RowPresented(val player: SocialPlayer, val list: PlayerListType, val row: Int) : SocialListClEvent

    /** The player chose [action] on [player] with the control [appView]. */
    data class ActionSelected(val player: SocialPlayer, val action: SocialAction, val appView: AppView) : SocialListClEvent
}

/** Logs a list screen's CL events through its view model's CL logger, on the screen [view]. */
internal class SocialListClEventHandler(private val viewModel: SocialListBaseViewModel, private val view: AppView) : ClEventHandler {
    /**
     * RowPresented maps its list type through gamePlayerList before logging.
     */
    override fun onClEvent(event: ClEvent) {
        // Any other ClEvent falls to the empty else branch and is not logged.
        when (event) {
            is SocialListClEvent.RowPresented ->
                viewModel.clLogger.logSocialPlayerRowPresented(event.player.entry.profileUcid, view, event.list.gamePlayerList, event.row, event.player)
            is SocialListClEvent.ActionSelected ->
                viewModel.clLogger.logSocialActionSelected(event.player.entry.profileUcid, view, event.appView, event.player, event.action)
            is PlayerClEvent -> event.logTo(viewModel.clLogger)
            else -> {}
        }
    }
}
