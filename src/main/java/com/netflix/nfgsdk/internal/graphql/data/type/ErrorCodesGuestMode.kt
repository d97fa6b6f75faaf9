/*
 * Holds schema descriptors built once in a companion: three argument definitions set only by name,
 * and an object type implementing the interfaces from Node, CloudSaveReadType and
 * PinotEntityCollectionSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class ErrorCodesGuestMode {
  public companion object {
    /**
     * Only the name is set here; the builder is given no other details.
     */
    public val sectionVersion: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("sectionVersion").build()

    public val first: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("first").build()

    public val after: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("after").build()

    public val carouselSection: ObjectType = ObjectType.Builder("PinotCarouselSection")
        .interfaces(listOf(Node.type,
    CloudSaveReadType.type,
    PinotEntityCollectionSection.type))
        .build()
  }
}
