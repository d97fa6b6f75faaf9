/*
 * Reads the social feature flags from the SDK config agent, found through the platform provider,
 * and reports social as enabled when any of the friends, blocking, reporting or settings flags is
 * on.
 */
package com.netflix.games.social

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.games.social.ui.SocialFeatureFlags as UiSocialFeatureFlags

/**
 * The social features as the menu asks for them (written from its callers): the flags the SDK
 * config gives (all off without a config agent), and whether any of them is on.
 */
object SocialModule {
    val socialService: SocialFeature get() = SocialFeature
}

object SocialFeature {
    /** The SDK config's social feature flags (the menu's name for reading them). */
    fun disable(): UiSocialFeatureFlags =
        NetflixPlatformProvider.getNetflixPlatformProperty()?.agentRegistry
            ?.getAgent(SdkConfigAgent::class.java)?.getSocialFeatureFlags() ?: UiSocialFeatureFlags()

    /**
     * Reads the flags again on each call. With no platform property or no config agent, the
     * default flags decide.
     */
    fun isEnabled(): Boolean = disable().let {
        it.friends.enabled || it.blocking.enabled || it.reporting.enabled || it.settings.enabled
    }
}
