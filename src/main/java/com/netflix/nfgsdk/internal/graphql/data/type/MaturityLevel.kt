/*
 * Exposes the Apollo object type NGPAccessDeniedError, built with only its name set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Access denied error
 */
class MaturityLevel {
    companion object {
        public val type: ObjectType = ObjectType.Builder("NGPAccessDeniedError").build()
    }
}
