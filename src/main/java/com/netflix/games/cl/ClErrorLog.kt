/*
 * Builds CL ErrorOccurred events for SDK screen errors and sends them through a ClLogger, stamped
 * with the game play session id and SDK type. The Status overload takes its message from the
 * status code's name and its code from the code's number as a string.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs an SDK screen's error as a CL ErrorOccurred event through [logger] (the menu's failed
 * logout and profile refresh). Written from MenuActionHandler's calls.
 */
open class ClErrorLog(private val logger: ClLogger) {

    /** An error with its [message] key and [errorCode]. */
    fun logError(errorType: ErrorType, message: String, errorCode: String) {
        // Only the error type, message and code are filled in, and the other fields stay null or
        // false. The session id and SDK type are read at the moment of logging.
        logger.logEvent(
            ErrorOccurred(
                null,
                errorType,
                null,
                ErrorDetails(message, errorCode, false, null, null),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            )
        )
    }

    /** An error the backend answered with [status]. */
    fun logError(errorType: ErrorType, status: Status) =
        logError(errorType, status.statusCode.name, status.statusCode.value.toString())
}
