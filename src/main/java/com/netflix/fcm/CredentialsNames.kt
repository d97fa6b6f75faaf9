package com.netflix.fcm

import com.netflix.mediaclient.android.app.Status

// The status as NotificationCredentialsRepo calls it.

/** The status code's number, as an error's code. */
internal fun Status.errorCode(): String = statusCode.value.toString()
