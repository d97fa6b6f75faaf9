/*
 * Row and sheet events name the player by its id string, and toListEvent turns each into at most
 * one SocialListUiEvent. Plain actions map one to one, PlayerClicked to LoadPlayer and Invite to
 * SendFriendInvite; the cancel and panel-closing events all become dismissals with false as the
 * first argument, and the player id is dropped. BlockPlayer and ReportPlayer add
 * ResetPlayerState(false) only when closeAll is set: BlockPlayer(closeAll = true) gives
 * DismissBlockSheet(false, ResetPlayerState(false)), while BlockPlayer(closeAll = false) gives
 * DismissBlockSheet(false, null). ActionCompleted and ActionFailed map to null, so the list view
 * model gets nothing for them.
 */
package com.netflix.games.social.ui.events.player

import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the player rows and the player sheets ask about one player, named by its id ([player]).
 * The social list view models act on them as [toListEvent] reads them.
 */
sealed interface PlayerUiEvent : UiEvent {
    /** The row of [player] was tapped: show the player. */
    data class PlayerClicked(val player: String) : PlayerUiEvent

    /** Send [player] a friend request. */
    data class Invite(val player: String, val isInvited: Boolean) : PlayerUiEvent

    /**
     * Unlike BlockPlayer, which only closes the block panel, this asks for the block itself:
     * toListEvent gives SocialListUiEvent.BlockPlayer with the same id.
     */
    data class Block(val player: String) : PlayerUiEvent

    /**
     * Maps to SocialListUiEvent.UnblockPlayer with the same id.
     */
    data class Unblock(val player: String) : PlayerUiEvent

    /** The block sheet was left with Cancel: back to what was shown before it. */
    data class CancelBlock(val player: String) : PlayerUiEvent

    /** The report sheet was left with Cancel: back to what was shown before it. */
    data class CancelReport(val player: String) : PlayerUiEvent

    /**
     * The block panel closed: every sheet ([closeAll]) or only itself; [exitEvent] is the sheet's event
     * that closed it, if any.
     */
    data class BlockPlayer(val closeAll: Boolean, val exitEvent: PlayerUiEvent? = null) : PlayerUiEvent

    /** The report panel closed, as [BlockPlayer]. */
    data class ReportPlayer(val closeAll: Boolean, val exitEvent: PlayerUiEvent? = null) : PlayerUiEvent

    /** [action] on [player] went through. */
    data class ActionCompleted(val player: String, val action: SocialAction) : PlayerUiEvent

    /** [action] on [player] failed (the view model shows the error as it fails). */
    data class ActionFailed(val player: String, val action: SocialAction) : PlayerUiEvent
}

/** The player as the player events name it: its id. */
fun SocialPlayer.toPlayer(): String = playerId()

/** The block sheet's name for the player's id. */
val SocialPlayer.playerId: String
    get() = playerId()

/** The social list view model's event for [this], null where it has nothing left to do. */
fun PlayerUiEvent.toListEvent(): SocialListUiEvent? = when (this) {
    is PlayerUiEvent.PlayerClicked -> SocialListUiEvent.LoadPlayer(player)
    is PlayerUiEvent.Invite -> SocialListUiEvent.SendFriendInvite(player)
    is PlayerUiEvent.Block -> SocialListUiEvent.BlockPlayer(player)
    is PlayerUiEvent.Unblock -> SocialListUiEvent.UnblockPlayer(player)
    is PlayerUiEvent.CancelBlock -> SocialListUiEvent.DismissBlockSheet(false)
    is PlayerUiEvent.CancelReport -> SocialListUiEvent.DismissReportSheet(false)
    is PlayerUiEvent.BlockPlayer -> SocialListUiEvent.DismissBlockSheet(false, if (closeAll) SocialListUiEvent.ResetPlayerState(false) else null)
    is PlayerUiEvent.ReportPlayer -> SocialListUiEvent.DismissReportSheet(false, if (closeAll) SocialListUiEvent.ResetPlayerState(false) else null)
    is PlayerUiEvent.ActionCompleted, is PlayerUiEvent.ActionFailed -> null
}
