/*
 * Builds one Apollo ObjectType named NGPLinks_GeneratedLink, with no interfaces, and returns it
 * from diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiError {
    companion object getMetric {
        private val diff: ObjectType = ObjectType.Builder("NGPLinks_GeneratedLink").build()

        fun diff(): ObjectType = diff

    }
}
