/*
 * Adds reading names and preset constructors to the social feature flags; every preset builds
 * SocialFeatureFlags with its defaults, overriding at most the friends flag.
 */
package com.netflix.games.social.ui

/*
 * The social flags under the names the discovery menu reads them by (written from its callers):
 * online visibility is one of the social settings, blocked players the blocking feature.
 */

fun SocialFeatureFlags.onlineVisibility(): FeatureFlag = settings

fun SocialFeatureFlags.blockedPlayers(): FeatureFlag = blocking

fun FeatureFlag.isEnabled(): Boolean = enabled

/**
 * JvmName keeps this property's getter from clashing on the JVM with the isEnabled() function
 * above.
 */
@get:JvmName("isEnabledValue")
val FeatureFlag.isEnabled: Boolean get() = enabled

/** All social features off. */
fun SocialFeatureFlags.Companion.disabled(): SocialFeatureFlags = SocialFeatureFlags()

/** A guest's flags: only the friends menu entry, as its check answers. */
fun SocialFeatureFlags.Companion.guestMode(menuEntryFeatureFlagCheckerResultValue: Boolean): SocialFeatureFlags =
    SocialFeatureFlags(friends = FeatureFlag(enabled = menuEntryFeatureFlagCheckerResultValue))

/**
 * The same construction as disabled(): a default-constructed SocialFeatureFlags.
 */
val SocialFeatureFlags.Companion.Default: SocialFeatureFlags get() = SocialFeatureFlags()
