/*
 * Sends client logging events for the game menu through a ClLogger, by default a new
 * DefaultClLogger. Each tap method logs a Selected event naming the tapped view. logErrorOccurred
 * logs an ErrorOccurred event with the message and the code.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.cl.DefaultClLogger as ClLoggerImpl

/**
 * Logs what the player does in the menu (written from its callers), for the game play session
 * [sessionId]: the taps that leave the menu for another screen, and the menu's errors.
 */
class MenuCL(val sessionId: String?, private val logger: ClLogger = ClLoggerImpl()) {

    /**
     * Each tap method differs only in the AppView it passes to selected.
     */
    fun logGuestSignInButtonClicked() = selected(AppView.signInButton)

    fun logGuestStartMembershipButtonClicked() = selected(AppView.getStartedButton)

    fun logAchievementsTapped() = selected(AppView.achievementsList)

    fun logFriendsListTapped() = selected(AppView.gameSocialFriendsList)

    /** An error the menu met, with its code. */
    fun logErrorOccurred(message: String, errorCode: Int) {
        // The error type is always internal server. The code goes in as text, so 404 becomes
        // "404", and the SDK type comes from the platform provider.
        logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.internalServer,
                null,
                ErrorDetails(message, errorCode.toString(), false, null, null),
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Every tap is logged as a select command whose parent view is always the game menu.
     */
    private fun selected(view: AppView) {
        logger.logEvent(Selected(view, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
    }
}
