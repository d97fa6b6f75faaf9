/*
 * Reports whether kids mode is on by reading the SDK config agent's kids-game flag through the
 * platform's agent registry.
 */
package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** Whether the game runs in kids mode. */
interface KidsConfig {
    fun isKidsModeEnabled(): Boolean
}

/** Kids mode is on when the SDK config entitles the game as a kids game. */
class KidsConfigImpl(private val context: Context) : KidsConfig {
    /**
     * Any null along the chain (no platform property, no registry or no config agent) makes the
     * comparison false. Kids mode is therefore off unless the flag is known to be true.
     */
    override fun isKidsModeEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent(SdkConfigAgent::class.java)?.isKidsGame == true
}
