package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.service.NetflixPlatformProvider

/** The platform's open game session, for events that carry its id. */
object CurrentGameSession {
    /** The open game session's id; null while none is open. */
    @JvmStatic
    fun getSessionId(): String? = NetflixPlatformProvider.netflixPlatform?.getServiceRegistry()?.gameSessionId()
}
