/*
 * Describes the PinotNestedCarouselSection schema object type in its companion, listing the three
 * interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotNestedCarouselSection {

    companion object {

        val type: ObjectType = ObjectType.Builder(name =
            "PinotNestedCarouselSection").interfaces(listOf(
        Node.type, CloudSaveReadType.type,
        PinotNestingSectionContainerType.diff(),
    )).build()
    }
}
