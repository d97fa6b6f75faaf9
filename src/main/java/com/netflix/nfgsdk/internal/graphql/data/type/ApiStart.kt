/*
 * Declares the Apollo UnionType NGPLinks_GenerateLinkOutcome over three member types read from
 * other type holders, stores it once and returns it from getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ApiStart {
    companion object diff {
        private val getMetric: UnionType = UnionType("NGPLinks_GenerateLinkOutcome",
            ApiBase.type, GameHeartbeat.type, GameplayStart.CompositeMetrics.CompositeMetrics)

        fun getMetric(): UnionType = getMetric

    }
}
