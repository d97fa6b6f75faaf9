/*
 * Declares the Apollo UnionType NGPCheckAccessOutcome over two member types read from other
 * holders, and set() returns the stored union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class CLContext {
    companion object putMetric {
        private val getMetric: UnionType = UnionType("NGPCheckAccessOutcome",
            JsonSerializer.CompositeMetrics.CompositeMetrics, MaturityLevel.type)

        fun set(): UnionType = getMetric

    }
}
