/*
 * Builds the Apollo InterfaceType NGPSocial_ErrorOutcome once, with no parent interfaces, and
 * BridgeMessageSent's object lists it as an implemented interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class BridgeMessageReceived {
    companion object set {
        private val putMetric: InterfaceType = InterfaceType.Builder("NGPSocial_ErrorOutcome").build()

        fun diff(): InterfaceType = putMetric

    }
}
