/*
 * Each get() builds a fresh instance holding the session id read at that moment; a later session
 * change leaves earlier instances unchanged.
 */
package com.netflix.nfgsdk.internal.cloudsave.config

import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The environment the social repositories are created in: the game play session of the running
 * platform ([get] reads it as it is now).
 */
class CloudSaveEnvironment private constructor(val gamePlaySessionId: String?) {
    companion object {
        fun get(): CloudSaveEnvironment = CloudSaveEnvironment(NetflixPlatformProvider.gamePlaySessionId)
    }
}
