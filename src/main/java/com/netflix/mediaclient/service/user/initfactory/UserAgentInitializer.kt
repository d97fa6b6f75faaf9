/*
 * Each implementation shown calls the callback once, synchronously, with OK.
 */
package com.netflix.mediaclient.service.user.initfactory

/** One way of starting the user agent, picked by what was stored of the last user. */
interface UserAgentInitializer {
    fun initialize(callback: UserAgentInitCallback)
}
