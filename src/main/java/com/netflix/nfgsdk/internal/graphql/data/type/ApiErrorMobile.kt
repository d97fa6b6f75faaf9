/*
 * Builds one Apollo ObjectType named NGPPlayer_GuestPlayerNotFound, with no interfaces, and
 * putMetric() returns that same instance on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiErrorMobile {
    companion object set {
        private val putMetric: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()

        fun putMetric(): ObjectType = putMetric

    }
}
