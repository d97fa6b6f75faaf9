/*
 * The invite row's events carry the inviting player's id as item. toListEvent sends a tap to
 * LoadPlayer, Accept to AcceptInvite and Dismiss to DeclineInvite, the same list events that the
 * player sheet's AcceptInvite and DeclineInvite give, and maps ActionCompleted to null. The one CL
 * name builds a PlayerClEvent.ActionClicked, which needs the whole SocialPlayer rather than its
 * id.
 */
package com.netflix.games.social.ui.events.social

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the invite row asks about the player ([item]'s id) who invited; read by [toListEvent]. */
sealed interface SocialUiEvent : UiEvent {
    /** The row was tapped: show the player. */
    data class ItemClicked(val item: String) : SocialUiEvent

    /** Accept the invitation; [fromRow]: the row itself waits for it to go through. */
    data class Accept(val item: String, val fromRow: Boolean) : SocialUiEvent

    /** Dismiss (decline) the invitation; [fromRow] as for [Accept]. */
    data class Dismiss(val item: String, val fromRow: Boolean) : SocialUiEvent

    /** [action] on the invitation went through. */
    data class ActionCompleted(val item: String, val action: SocialAction) : SocialUiEvent
}

/** The social list view model's event for [this], null where it has nothing left to do. */
fun SocialUiEvent.toListEvent(): SocialListUiEvent? = when (this) {
    is SocialUiEvent.ItemClicked -> SocialListUiEvent.LoadPlayer(item)
    is SocialUiEvent.Accept -> SocialListUiEvent.AcceptInvite(item)
    is SocialUiEvent.Dismiss -> SocialListUiEvent.DeclineInvite(item)
    is SocialUiEvent.ActionCompleted -> null
}

/** The invite row's names for the player CL events ([PlayerClEvent]). */
object SocialClEvent {
    /**
     * PlayerClEvent.logTo logs the result with logSocialActionSelected, under the profile the
     * player's entry was stored for.
     */
    fun ActionButtonClicked(item: SocialPlayer, action: SocialAction, origin: AppView, appView: AppView): PlayerClEvent =
        PlayerClEvent.ActionClicked(item, action, origin, appView)
}
