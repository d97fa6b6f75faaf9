/*
 * Keeps one process-wide QoeService in a volatile field; JvmStatic lets Java reach getInstance and
 * install without going through Companion.
 */
package com.netflix.nfgsdk.internal.qoe.api

import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQLQoeTracker

/**
 * The QoE service as the GraphQL client sees it: its tracker, when a service is installed.
 */
interface QoeService {
    fun getGraphQLTracker(): GraphQLQoeTracker?

    companion object {
        @Volatile
        private var instance: QoeService? = null

        @JvmStatic
        fun getInstance(): QoeService? = instance

        @JvmStatic
        fun install(service: QoeService?) {
            // install(null) clears it, and getInstance then returns null.
            instance = service
        }
    }
}
