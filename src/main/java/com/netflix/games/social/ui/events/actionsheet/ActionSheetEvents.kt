package com.netflix.games.social.ui.events.actionsheet

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.TraceInfo
import com.netflix.games.social.logging.appViewFor
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.models.SocialContent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the social action sheet asks of its screen. */
sealed interface ActionSheetUiEvent : UiEvent {
    /**
     * The sheet closed ([back]: by the system's back or a dismiss, else from the sheet); [exitUiEvent]
     * is the sheet's event that closed it (an action chosen, another sheet to open), if any.
     */
    data class Close(val back: Boolean, val exitUiEvent: UiEvent? = null) : ActionSheetUiEvent
}

/** The social action sheet's names for its CL events ([PlayerClEvent]). */
object ActionSheetClEvent {
    /**
     * The sheet of [content] was dismissed in the view [appView]; [traceInfo] is the player's CL record,
     * which the CL logger makes again from the player.
     */
    fun Dismissed(content: SocialContent, appView: AppView, traceInfo: TraceInfo): PlayerClEvent =
        PlayerClEvent.SheetClosed(content, appView, appViewFor(content.relationship))
}
