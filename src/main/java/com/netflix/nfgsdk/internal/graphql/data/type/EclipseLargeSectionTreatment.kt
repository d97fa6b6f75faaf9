/*
 * Exposes an Apollo object-type descriptor whose single interface is taken from ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class EclipseLargeSectionTreatment {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotEclipseLargeSectionTreatment").interfaces(
          listOf(
            ErrorType.type
          )
        ).build()
    }
}
