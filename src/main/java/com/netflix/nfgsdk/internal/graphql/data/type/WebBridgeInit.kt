/*
 * Holds Apollo union metadata for GraphQL union NGPSocial_AcknowledgeNotificationOutcome, whose
 * two members come from other types' accessors at initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class WebBridgeInit {
  companion object Fields {
    private val metadata: UnionType = UnionType(
        "NGPSocial_AcknowledgeNotificationOutcome",
        UnrecoverableError.type(),
        BridgeMessageSent.putMetric()
      )

    /**
     * Type metadata
     */
    fun putMetric(): UnionType = metadata
  }
}
