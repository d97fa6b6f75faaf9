/*
 * Builds one Apollo ObjectType named NGPPlayer_ProfileIconUnavailableError, and AuthCheckFailed
 * uses it as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AppStateChanged {
    companion object putMetric {
        private val diff: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build()

        fun putMetric(): ObjectType = diff
    }
}
