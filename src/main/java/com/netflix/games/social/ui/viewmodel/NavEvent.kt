/*
 * BaseViewModel.uiEvents maps each of these to an online visibility activity event.
 */
package com.netflix.games.social.ui.viewmodel

/** Where a social screen's view model sends its screen: back to the game, one screen back, or a retry. */
sealed interface NavEvent {
    data object BackToGame : NavEvent

    data object NavigationBack : NavEvent

    data object RetryConnectivity : NavEvent
}
