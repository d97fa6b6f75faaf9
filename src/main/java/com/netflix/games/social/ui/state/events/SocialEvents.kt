package com.netflix.games.social.ui.state.events

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The friends list screen's own events. */
sealed interface SocialUiEvent : UiEvent {
    /** The player chose to add friends: find friends opens. */
    data object AddFriendsClicked : SocialUiEvent
}

/** The friends list screen's own CL events. */
sealed interface SocialClEvent : ClEvent {
    /** The player chose the button [control] on the screen [view]. */
    data class ButtonClicked(val view: AppView, val control: AppView) : SocialClEvent
}
