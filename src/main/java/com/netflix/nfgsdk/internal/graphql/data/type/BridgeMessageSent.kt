/*
 * Builds the Apollo ObjectType NGPSocial_AcknowledgeNotificationError once, implementing the
 * interface from BridgeMessageReceived, so that holder initializes first, and putMetric() returns
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessageSent {
    companion object CompositeMetrics {
        private val set: ObjectType = ObjectType.Builder("NGPSocial_AcknowledgeNotificationError")
            .interfaces(listOf(BridgeMessageReceived.set.diff()))
            .build()

        fun putMetric(): ObjectType = set

    }
}
