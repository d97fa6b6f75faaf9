/*
 * Holds a GraphQL object type that implements four interfaces, which are read from other classes
 * when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeviceBatteryMetrics {
  companion object CompositeMetrics {
    /**
     * PlayerStatus supplies its interface through a call, while the other three classes supply
     * theirs through properties.
     */
    private val putMetric: ObjectType = ObjectType.Builder("ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment").interfaces(listOf(CloudSaveWriteType.type, NotificationSource.definition, PlayerStatus.type(), ShareModalConfig.type)).build()

    /**
     * This method shares the companion's name, so callers write
     * DeviceBatteryMetrics.CompositeMetrics().
     */
    fun CompositeMetrics(): ObjectType = putMetric
  }
}
