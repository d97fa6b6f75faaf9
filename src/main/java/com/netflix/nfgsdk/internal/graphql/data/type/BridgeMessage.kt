package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class BridgeMessage {
    companion object CompositeMetrics {
        /**
         * An object type with no interfaces, built once when the class loads.
         */
        private val set: ObjectType = ObjectType.Builder("NGPSignupRequired").build()

        fun CompositeMetrics(): ObjectType = set

    }
}
