/*
 * Holds the two nullable parts of the social config and answers whether social is on; nothing else
 * is derived from them here.
 */
package com.netflix.games.social.ui.data

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiExperience

/**
 * The social part of the SDK config as [com.netflix.games.social.SocialUtil] reads it: the chosen
 * social UI and the feature flags. Social is on when the config chooses a native or web view UI.
 */
class SocialConfig(
    val socialUiExperience: SocialUiExperience?,
    val featureFlags: SocialFeatureFlags?,
) {
    /**
     * A null experience, like any value other than NATIVE or WEBVIEW, counts as off.
     */
    fun isSocialEnabled(): Boolean =
        socialUiExperience == SocialUiExperience.NATIVE || socialUiExperience == SocialUiExperience.WEBVIEW
}
