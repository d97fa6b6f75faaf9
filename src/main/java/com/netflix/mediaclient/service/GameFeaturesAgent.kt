package com.netflix.mediaclient.service

/**
 * The platform's game-features agent, which callers look up by its name "GameFeaturesAgent". The
 * user agent asks its auto-handle agent for a handle to give a profile that needs one. Written
 * from that caller only: no part registers such an agent yet, so a profile keeps no handle until
 * the player picks one.
 */
interface GameFeaturesAgent : Agent {
    fun getAutoHandleAgent(): AutoHandleAgent?

    interface AutoHandleAgent {
        suspend fun suggestHandle(): SuggestedHandle?
    }

    interface SuggestedHandle {
        fun getHandle(): String?
    }
}
