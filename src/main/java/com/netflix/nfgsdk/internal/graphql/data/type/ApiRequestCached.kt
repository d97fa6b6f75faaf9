/*
 * Declares the Apollo UnionType NGPLinks_GetLinkContextOutcome over three member types taken from
 * other type holders, and putMetric() returns the stored union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiRequestCached {
    companion object diff {
        private val CompositeMetrics: UnionType = UnionType("NGPLinks_GetLinkContextOutcome",
            ErrorOccurred.occurred, GameHeartbeat.type, GameplayEvent.type)

        fun putMetric(): UnionType = CompositeMetrics

    }
}
