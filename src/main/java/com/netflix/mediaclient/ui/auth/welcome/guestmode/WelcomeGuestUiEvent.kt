/*
 * The events the guest welcome screen sends when a button is pressed. The interface is sealed so
 * handlers can match both events exhaustively.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** The guest-mode welcome's two buttons. */
sealed interface WelcomeGuestUiEvent : UiEvent {
    data object OnPlayAsGuestClicked : WelcomeGuestUiEvent
    data object OnSignInClicked : WelcomeGuestUiEvent
}
