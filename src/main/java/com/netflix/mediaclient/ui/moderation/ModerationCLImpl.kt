/*
 * Turns moderation-screen interactions into logging events and hands them to a ClLogger, which
 * defaults to a new ClLoggerImpl unless one is injected. Button presses become discrete Selected
 * events naming the pressed view, its parent view and a command. Errors become ErrorOccurred
 * events carrying the reason and the SDK type from NetflixPlatformProvider. Navigation is tracked
 * as a session: logNavigateStart creates, logs and returns a Navigate session, and the caller
 * passes that same object to logNavigateEnd or logNavigateFailed to close it.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger as ClLoggerImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ModerationCLImpl(private val logger : ClLogger = ClLoggerImpl()) : ModerationCL {
    override fun logBackButtonPressed(parentView: AppView) {
        logger.logEvent(
            Selected(
                AppView.backButton,
                parentView,
                CommandValue.BackCommand,
                null
            )
        )
    }

    /**
     * The reason becomes the first argument of ErrorDetails, and every other optional slot of both
     * constructors is left null.
     */
    override fun logErrorOccurred(errorType: ErrorType, reason: String) {
        logger.logEvent(
            ErrorOccurred(
                null,
                errorType,
                null,
                ErrorDetails(reason, null, false, null, null),
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logModerationAcknowledgementButtonPressed(parentView: AppView) {
        logger.logEvent(
            Selected(
                AppView.gameAcknowledgeModerationButton,
                parentView,
                CommandValue.SelectCommand,
                null
            )
        )
    }

    override fun logNavigateEnd(session: Session) {
        logger.logSessionEvent(
            SessionEnded(
                session
            )
        )
    }

    /**
     * A failed navigation is logged twice, first as a discrete ErrorOccurred typed internalServer
     * and then as ActionFailed on the session, so error reports and the session both record it.
     */
    override fun logNavigateFailed(session: Session, reason: String) {
        logErrorOccurred(ErrorType.internalServer, reason)
        logger.logSessionEvent(
            ActionFailed(
                session,
                reason
            )
        )
    }

    override fun logNavigateStart(
        appView: AppView,
        parentView: AppView,
        commandValue: CommandValue,
    ): Session {
        // The Navigate event is itself the Session handed back, so the caller must keep this exact
        // object to end or fail it later.
        val session = Navigate(appView, parentView, commandValue, null)
        logger.logSessionEvent(
            session
        )
        return session
    }

    override fun logViewCommunityGuidelinesButtonPressed(parentView: AppView) {
        logger.logEvent(
            Selected(
                AppView.communityGuideline,
                parentView,
                CommandValue.SelectCommand,
                null
            )
        )
    }

}
