/*
 * Having a single method lets Kotlin callers pass a lambda as the callback.
 */
package com.netflix.mediaclient.service.user.initfactory

import com.netflix.mediaclient.android.app.Status

/** Told when the user agent's initializer has finished. */
fun interface UserAgentInitCallback {
    fun onInitialized(status: Status)
}
