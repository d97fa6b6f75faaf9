/*
 * The player sheet's relationship actions carry only the player's id and pass straight to the
 * matching SocialListUiEvent. Block and Report instead carry the whole SocialPlayer and the origin
 * view, so the list view model can open the next sheet with them, and PerformAction maps to null.
 * RelationshipClEvent forwards to the PlayerClEvent data classes, so PlayerClEvent.logTo logs
 * them; OpenView is a plain ClEvent and not a PlayerClEvent, so logTo cannot take it.
 */
package com.netflix.games.social.ui.events.relationship

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player sheet (manage relationship) asks about the player ([player]: its id); read by [toListEvent]. */
sealed interface RelationshipUiEvent : UiEvent {
    /**
     * Maps to SendFriendInvite, the same list event that PlayerUiEvent.Invite gives.
     */
    data class SendInvite(val player: String) : RelationshipUiEvent

    /**
     * Maps to AcceptInvite, as the invite row's Accept does.
     */
    data class AcceptInvite(val player: String) : RelationshipUiEvent

    /**
     * Maps to DeclineInvite, as the invite row's Dismiss does.
     */
    data class DeclineInvite(val player: String) : RelationshipUiEvent

    /**
     * Maps to RemoveFriend with the same id.
     */
    data class RemoveFriend(val player: String) : RelationshipUiEvent

    /**
     * Maps to UnblockPlayer, as PlayerUiEvent.Unblock does.
     */
    data class Unblock(val player: String) : RelationshipUiEvent

    /** Open the block sheet for [player], from the view [origin]. */
    data class Block(val player: SocialPlayer, val origin: AppView) : RelationshipUiEvent

    /** Open the report sheet for [player], from the view [origin]. */
    data class Report(val player: SocialPlayer, val origin: AppView) : RelationshipUiEvent

    /** [action] on [player] went through. */
    data class PerformAction(val player: String, val action: SocialAction) : RelationshipUiEvent
}

/** The social list view model's event for [this], null where it has nothing left to do. */
fun RelationshipUiEvent.toListEvent(): SocialListUiEvent? = when (this) {
    is RelationshipUiEvent.SendInvite -> SocialListUiEvent.SendFriendInvite(player)
    is RelationshipUiEvent.AcceptInvite -> SocialListUiEvent.AcceptInvite(player)
    is RelationshipUiEvent.DeclineInvite -> SocialListUiEvent.DeclineInvite(player)
    is RelationshipUiEvent.RemoveFriend -> SocialListUiEvent.RemoveFriend(player)
    is RelationshipUiEvent.Unblock -> SocialListUiEvent.UnblockPlayer(player)
    is RelationshipUiEvent.Block -> SocialListUiEvent.ShowBlockSheet(player, origin)
    is RelationshipUiEvent.Report -> SocialListUiEvent.ShowReportSheet(player, origin)
    is RelationshipUiEvent.PerformAction -> null
}

/** The player sheet's names for its CL events ([PlayerClEvent]), and the opening of another view. */
object RelationshipClEvent {
    /**
     * Same as PlayerClEvent.SheetShown, which logTo logs as the player card presented.
     */
    fun SheetShown(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = PlayerClEvent.SheetShown(player, origin, appView)

    /**
     * Forwards to PlayerClEvent.ActionClicked, with action as its socialAction.
     */
    fun ActionClicked(player: SocialPlayer, action: SocialAction, origin: AppView, appView: AppView): PlayerClEvent =
        PlayerClEvent.ActionClicked(player, action, origin, appView)

    /**
     * Forwards to PlayerClEvent.SheetClosed, which logTo logs as a dismissal of the selected
     * action.
     */
    fun SheetClosed(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = PlayerClEvent.SheetClosed(player, origin, appView)

    /** The player chose to open [view] from [origin]. */
    data class OpenView(val origin: AppView, val view: AppView) : ClEvent
}
