/*
 * Turns SDK errors into CL ErrorOccurred events. Both logError overloads reduce their input to a
 * message, a text error code and an optional fatal flag. report then packs these into
 * ErrorDetails, adds the platform's current game play session and SDK type, and hands the event to
 * the injected ClLogger.
 */
package com.netflix.games.cl

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Logs an SDK error as a CL ErrorOccurred event through [logger]. */
class ClErrorReporter(private val logger: ClLogger) {

    /** An error with a [status]; [isFatal] marks one that ends what the player was doing. */
    fun logError(errorType: ErrorType, message: String, status: Status, isFatal: Boolean) {
        // The numeric status code is sent as its decimal text, e.g. a code value of 5 becomes "5".
        report(errorType, message, status.statusCode.value.toString(), isFatal)
    }

    /** An error the server described with its own [errorCode]. */
    fun logError(errorType: ErrorType, message: String, errorCode: String) {
        // Fatality is passed as null, so the event carries no fatal flag either way.
        report(errorType, message, errorCode, null)
    }

    /**
     * NetflixPlatformProvider is read on each call, so the event gets the session id that is
     * current when the error is reported.
     */
    private fun report(errorType: ErrorType, message: String, errorCode: String, isFatal: Boolean?) {
        logger.log(
            ErrorOccurred(
                null,
                errorType,
                null,
                ErrorDetails(message, errorCode, isFatal, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            )
        )
    }
}
