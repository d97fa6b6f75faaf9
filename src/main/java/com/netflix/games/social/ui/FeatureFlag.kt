/*
 * Wraps a single on/off switch that is disabled when built without arguments.
 */
package com.netflix.games.social.ui

data class FeatureFlag(val enabled: Boolean = false)
