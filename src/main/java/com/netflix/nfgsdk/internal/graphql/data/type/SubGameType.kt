/*
 * Exposes one shared descriptor for the GraphQL object type "SubGame", built once in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SubGameType {
    companion object {
        val type =
            ObjectType
                .Builder("SubGame")
                .build()
    }
}
