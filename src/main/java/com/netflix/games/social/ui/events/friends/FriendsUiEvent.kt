package com.netflix.games.social.ui.events.friends

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The events of a friends list's join request rows. */
sealed interface FriendsUiEvent : UiEvent {
    /** The player tapped the row of the player named [name]. */
    data class Click(val name: String?) : FriendsUiEvent
}
