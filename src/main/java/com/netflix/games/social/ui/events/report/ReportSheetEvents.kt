/*
 * The report sheet's events and CL names. SubmitReport hands its ReportDetails on unchanged as
 * SocialListUiEvent.ReportPlayer, ReportCancelled becomes DismissReportSheet(false) with the id
 * dropped, and ActionCompleted maps to null. The names SocialUiEvent and SocialClEvent are
 * declared again, as other types, in the invite row's package, so a file using both must import
 * one under an alias or by its full name.
 */
package com.netflix.games.social.ui.events.report

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.models.ReportDetails
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the report sheet asks; the social list view models act on it as [toListEvent] reads it. */
sealed interface SocialUiEvent : UiEvent {
    /** Send the report. */
    data class SubmitReport(val details: ReportDetails) : SocialUiEvent

    /** The report of [player] went through. */
    data class ActionCompleted(val player: String, val action: SocialAction) : SocialUiEvent

    /** The report sheet was left with Cancel: back to what was shown before it. */
    data class ReportCancelled(val player: String) : SocialUiEvent
}

/** The social list view model's event for [this], null where it has nothing left to do. */
fun SocialUiEvent.toListEvent(): SocialListUiEvent? = when (this) {
    is SocialUiEvent.SubmitReport -> SocialListUiEvent.ReportPlayer(details)
    is SocialUiEvent.ReportCancelled -> SocialListUiEvent.DismissReportSheet(false)
    is SocialUiEvent.ActionCompleted -> null
}

/** The report sheet's names for the player sheets' CL events ([PlayerClEvent]). */
object SocialClEvent {
    /**
     * Forwards to PlayerClEvent.SheetShown.
     */
    fun SheetShown(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = PlayerClEvent.SheetShown(player, origin, appView)

    /**
     * Forwards with action as the event's socialAction.
     */
    fun ActionClicked(player: SocialPlayer, action: SocialAction, origin: AppView, appView: AppView): PlayerClEvent =
        PlayerClEvent.ActionClicked(player, action, origin, appView)

    /**
     * Builds CancelClicked, which logTo sends to logSocialActionSelectedCancelled.
     */
    fun CancelClicked(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = PlayerClEvent.CancelClicked(player, origin, appView)

    /**
     * Named SheetDismissed but builds SheetClosed, the same event the other sheets use for a
     * dismissal.
     */
    fun SheetDismissed(player: SocialPlayer, origin: AppView, appView: AppView): PlayerClEvent = PlayerClEvent.SheetClosed(player, origin, appView)
}
