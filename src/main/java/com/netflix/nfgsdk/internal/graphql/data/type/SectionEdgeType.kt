/*
 * Exposes one shared descriptor for the GraphQL object type "PinotSectionEdge", which implements
 * one interface, built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SectionEdgeType {
    companion object {
        val type =
            ObjectType
                .Builder("PinotSectionEdge")
                .interfaces(
                    listOf(
                        Node.type,
                    ),
                ).build()
    }
}
