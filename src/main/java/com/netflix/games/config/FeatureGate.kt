/*
 * A one-method check of whether an SDK feature is on, so any lambda can serve as a gate.
 */
package com.netflix.games.config

/** Whether a feature of the SDK is on; asked before the feature's background work. */
fun interface FeatureGate {
    fun isEnabled(): Boolean
}
