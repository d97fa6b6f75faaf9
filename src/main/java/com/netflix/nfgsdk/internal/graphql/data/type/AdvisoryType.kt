/*
 * Exposes one shared descriptor for the GraphQL interface "Advisory", built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class AdvisoryType {
    companion object {
        val type =
            InterfaceType
                .Builder("Advisory")
                .build()
    }
}
