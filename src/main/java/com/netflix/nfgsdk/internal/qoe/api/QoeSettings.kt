/*
 * Reads each percentage straight from the config on every call, with no caching or clamping, so a
 * value outside 0 to 100 passes through unchanged.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/**
 * The share of sessions (0 to 100) in which each QoE feature runs, from the SDK config's app QoE
 * settings: navigation levels, the data collector (network), resources (memory), performance
 * (CPU), rendering (frame rate) and device (battery).
 */
class QoeSettings(private val config: NgpSdkConfigQuery.AppQoeConfig) {
    /**
     * For example, 25 stands for one session in four.
     */
    fun navigationSamplingPercentage(): Int = config.navigationLevelTrackingSamplePercentage

    fun dataCollectorSamplingPercentage(): Int = config.networkPerfTrackingSamplePercentage

    fun resourceSamplingPercentage(): Int = config.memoryTrackingSamplePercentage

    fun performanceSamplingPercentage(): Int = config.cpuTrackingSamplePercentage

    fun renderingSamplingPercentage(): Int = config.fpsPerfTrackingSamplePercentage

    fun deviceSamplingPercentage(): Int = config.batteryTrackingSamplePercentage
}
