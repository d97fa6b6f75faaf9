package com.netflix.fcm

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.android.app.Status

// The CL logger and the status as NotificationCredentialsRepo calls them.

internal fun ClLogger.logEvent(event: DiscreteEvent) = log(event)

/** The status code's number, as an error's code. */
internal fun Status.errorCode(): String = statusCode.value.toString()
