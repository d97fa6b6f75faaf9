/*
 * Builds one Apollo ObjectType named NGPPlayer_ResetPreferredLanguageError, with no interfaces,
 * and getMetric() returns that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AuthCheckSucceeded {
    companion object putMetric {
        private val CompositeMetrics: ObjectType = ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build()

        fun getMetric(): ObjectType = CompositeMetrics

    }
}
