/*
 * Builds the PinotScrollToSectionAction ObjectType once, using the same two interface sources as
 * AB74220_PinotPostPlayWatchCreditsAction, and type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotScrollToSectionAction {
    public companion object Reference {
        private val type: ObjectType =
            ObjectType.Builder("PinotScrollToSectionAction").interfaces(listOf(AppStateType.getMetric(),
                    TrackableType.type)).build()

        public fun type(): ObjectType = type
    }
}
