/*
 * Each request is a plain value carrying the player id, or the player and view, that its handling
 * needs.
 */
package com.netflix.games.social.ui.sociallist.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What a social list screen asks its view model ([com.netflix.games.social.ui.sociallist.SocialListBaseViewModel]). */
sealed interface SocialListUiEvent : UiEvent {
    /**
     * resetStateOnSuccess defaults to false here and in DeclineInvite, SendFriendInvite and
     * UnblockPlayer.
     */
    data class AcceptInvite(val playerId: String, val resetStateOnSuccess: Boolean = false) : SocialListUiEvent

    data class DeclineInvite(val playerId: String, val resetStateOnSuccess: Boolean = false) : SocialListUiEvent

    /**
     * Carries no data, so a single shared object serves every close.
     */
    data object Close : SocialListUiEvent

    data class SendFriendInvite(val playerId: String, val resetStateOnSuccess: Boolean = false) : SocialListUiEvent

    data class RemoveFriend(val playerId: String) : SocialListUiEvent

    data class LoadPlayer(val playerId: String) : SocialListUiEvent

    data class RefreshPlayer(val playerId: String) : SocialListUiEvent

    /**
     * nextEvent is null by default and is handed on with the reset; any UiEvent may be given.
     */
    data class ResetPlayerState(val fromError: Boolean, val nextEvent: UiEvent? = null) : SocialListUiEvent

    data class ClearActionState(val playerId: String, val action: SocialAction) : SocialListUiEvent

    /**
     * Carries the whole player and the view the sheet opens from.
     */
    data class ShowBlockSheet(val player: SocialPlayer, val view: AppView) : SocialListUiEvent

    data class BlockPlayer(val playerId: String) : SocialListUiEvent

    data class DismissBlockSheet(val fromError: Boolean, val nextEvent: UiEvent? = null) : SocialListUiEvent

    data class UnblockPlayer(val playerId: String, val resetStateOnSuccess: Boolean = false) : SocialListUiEvent

    data class ShowReportSheet(val player: SocialPlayer, val view: AppView) : SocialListUiEvent

    data class ReportPlayer(val report: PlayerReport) : SocialListUiEvent

    /**
     * Unlike the other two, nextEvent here must be a SocialListUiEvent, which matches
     * dismissReportSheet's Refresh argument.
     */
    data class DismissReportSheet(val fromError: Boolean, val nextEvent: SocialListUiEvent? = null) : SocialListUiEvent
}
