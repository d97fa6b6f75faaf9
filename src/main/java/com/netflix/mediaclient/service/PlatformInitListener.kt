/*
 * Lets whoever starts the platform learn the outcome: a user agent that can be used, or the status
 * of a failed start.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told once the platform has started: with its user agent, or with the status of a failed start. */
interface PlatformInitListener {
    fun onInitialized(userAgent: UserAgent)

    fun onInitializationFailed(status: Status)
}
