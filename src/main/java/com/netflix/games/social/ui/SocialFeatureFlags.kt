/*
 * Groups four social feature switches, each off by default. The constructor is internal, so code
 * outside the module gets a ready instance through allEnabled, which turns every switch on.
 */
package com.netflix.games.social.ui

data class SocialFeatureFlags
internal constructor(
    val blocking: FeatureFlag = FeatureFlag(),
    val friends: FeatureFlag = FeatureFlag(),
    val reporting: FeatureFlag = FeatureFlag(),
    val settings: FeatureFlag = FeatureFlag(),
) {
  companion object {
    fun allEnabled() =
        SocialFeatureFlags(
            blocking = FeatureFlag(enabled = true),
            friends = FeatureFlag(enabled = true),
            reporting = FeatureFlag(enabled = true),
            settings = FeatureFlag(enabled = true),
        )
  }
}
