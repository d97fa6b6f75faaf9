/*
 * Builds one Apollo ObjectType for AB74220_PinotPostPlayWatchCreditsAction that implements two
 * interfaces, and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74220_PinotPostPlayWatchCreditsAction {
    public companion object Reference {
        /**
         * Built once when the companion loads, so every type() call returns this same instance.
         */
        private val type: ObjectType =
            ObjectType.Builder("AB74220_PinotPostPlayWatchCreditsAction").interfaces(listOf(AppStateType.getMetric(),
                    TrackableType.type)).build()

        public fun type(): ObjectType = type
    }
}
