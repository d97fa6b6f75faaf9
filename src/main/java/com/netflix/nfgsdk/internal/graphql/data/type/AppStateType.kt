/*
 * Builds the Apollo InterfaceType PinotBaseAction once, which itself extends the interface from
 * TrackableType.type, and returns it from getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AppStateType {
    companion object set {
        private val CompositeMetrics: InterfaceType = InterfaceType.Builder("PinotBaseAction")
            .interfaces(listOf(TrackableType.type))
            .build()

        fun getMetric(): InterfaceType = CompositeMetrics
    }
}
