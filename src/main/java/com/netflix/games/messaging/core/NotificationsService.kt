/*
 * Declares the push service. Registering and revoking the messaging token suspend and report
 * failure as a RegistrationError. Logging a notification event does not suspend and reports
 * failure as a NotifyError.
 */
package com.netflix.games.messaging.core

import com.netflix.games.Outcome
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * The push service behind the notifications API, as
 * [com.netflix.games.messaging.notifications.NotificationsServiceImpl] implements it: registering
 * and revoking the device's messaging token on the server, and logging notification events.
 */
interface NotificationsService {
    suspend fun registerMessagingToken(notificationToken: String): Outcome<Unit, RegistrationError>

    suspend fun revokeMessagingToken(notificationToken: String): Outcome<Unit, RegistrationError>

    /**
     * Not a suspend function, so code outside coroutines can call it; jsonData is passed in as
     * text.
     */
    fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): Outcome<Unit, NotifyError>

    /** Why a registration or revocation did not succeed. */
    sealed class RegistrationError {
        /** No answer within the service's time limit. */
        object Timeout : RegistrationError()

        // The exception that ended the call.
        data class Failure(val cause: Throwable) : RegistrationError()

        /** The server's refusal, with the platform status code and message. */
        data class StatusError(val statusCode: Int, val message: String?) : RegistrationError()
    }

    /**
     * Logging an event has only one failure case, which carries its exception.
     */
    sealed class NotifyError {
        data class Failure(val cause: Throwable) : NotifyError()
    }
}
