/*
 * Holds one Apollo ObjectType for the GraphQL type NGPPlayer_HandleSuggestionsPoolExhaustedError,
 * built once and shared through putMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiEndMobile {
    companion object set {
        private val putMetric: ObjectType = ObjectType.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError").build()

        fun putMetric(): ObjectType = putMetric

    }
}
