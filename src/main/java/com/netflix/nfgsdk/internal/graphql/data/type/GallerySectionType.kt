/*
 * Holds shared descriptors for the GraphQL object "PinotGallerySection" and for three of its field
 * arguments, each built once in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class GallerySectionType {
    companion object {
        /**
         * Each argument descriptor here is built from its name alone.
         */
        val sectionVersion = CompiledArgumentDefinition.Builder("sectionVersion").build()

        val first = CompiledArgumentDefinition.Builder("first").build()

        val after = CompiledArgumentDefinition.Builder("after").build()

        /**
         * Lists the three interfaces this object type implements.
         */
        val type =
            ObjectType
                .Builder("PinotGallerySection")
                .interfaces(
                    listOf(
                        Node.type,
                        CloudSaveReadType.type,
                        PinotEntityCollectionSection.type,
                    ),
                ).build()
    }
}
