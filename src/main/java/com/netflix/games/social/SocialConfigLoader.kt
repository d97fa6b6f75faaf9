/*
 * Reads the game's social experience and feature flags from the SDK config agent of this agent's
 * registry.
 */
package com.netflix.games.social

import com.netflix.games.social.ui.data.SocialConfig
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent

/** The game's social config, read from the SDK config agent of the platform this agent runs in. */
fun GameFeaturesAgent.loadSocialConfig(): SocialConfig {
    // The safe cast gives null when the agent is missing or of another type, and both SocialConfig
    // fields are then null.
    val sdkConfig = getAgentRegistry().getAgent(SdkConfigAgent.NAME) as? SdkConfigAgent
    return SocialConfig(sdkConfig?.getSocialExperience(), sdkConfig?.getSocialFeatureFlags())
}
