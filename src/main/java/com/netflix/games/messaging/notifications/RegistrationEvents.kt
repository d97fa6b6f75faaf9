package com.netflix.games.messaging.notifications

import com.netflix.games.Outcome
import com.netflix.games.messaging.core.NotificationSettings
import com.netflix.games.messaging.core.NotificationsService

/** What the device told the platform it allows, for the registration's CL event: the enabled kinds. */
internal fun platformRegistrationInformation(settings: NotificationSettings): Any = settings.enabledTypes()

/** The error code a registration's CL event carries: null on success, else its status code as text. */
internal fun errorCode(result: Outcome<Unit, NotificationsService.RegistrationError>): String? =
    result.toErrorDetails()?.toJSONObject()?.optString("errorCode")
