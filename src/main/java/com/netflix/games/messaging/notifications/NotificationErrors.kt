/*
 * Converts notification registration results into ErrorDetails for logging, and notification
 * settings into arrays of PushNotificationType. A success maps to null. A failure first picks a
 * message, a StatusCode and an optional exception for the error kind, and then builds the details
 * from them.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.core.NotificationsService as NotificationFailure
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

internal fun Outcome<Unit, NotificationFailure.RegistrationError>.toErrorDetails() = when(this) {
    is Outcome.Success -> null
    is Outcome.Failure -> {
        // Both Timeout and Failure report INIT_SERVICE_TIMEOUT, and only Failure carries an
        // exception for the stack trace.
        val (message, code, exception) = when(val reason = value) {
            is NotificationFailure.RegistrationError.StatusError -> {
                // A status code value that StatusCode does not recognise is reported as
                // NETWORK_ERROR.
                val code = StatusCode.fromValue(reason.statusCode)
                        ?: StatusCode.NETWORK_ERROR
                Triple(
                        reason.message,
                        code,
                        null
                )
            }
            is NotificationFailure.RegistrationError.Timeout -> {
                Triple(
                        null,
                        StatusCode.INIT_SERVICE_TIMEOUT,
                        null
                )
            }
            is NotificationFailure.RegistrationError.Failure -> {
                Triple(
                        null,
                        StatusCode.INIT_SERVICE_TIMEOUT,
                        reason.cause
                )
            }
            else -> Triple(null, StatusCode.NETWORK_ERROR, null)
        }
        // Without a message, the code name is used instead, so a Timeout reports the message
        // "INIT_SERVICE_TIMEOUT" with code.value as the code string.
        ErrorDetails(message ?: code.name, code.value.toString(), false,
                Log.getStackTraceString(exception), null)
    }
}

/**
 * Keeps the order badge, sound, alert. For example, with only sound and alert enabled the result
 * is [sound, alert], and with none enabled it is an empty array.
 */
internal fun NotificationSettings.enabledTypes() =
        listOf(
                if (badgeEnabled()) PushNotificationType.badge else null,
                if (soundEnabled()) PushNotificationType.sound else null,
                if (alertEnabled()) PushNotificationType.alert else null
        ).mapNotNull { it }.toTypedArray()
