/*
 * Builds a single object type descriptor, once, that implements only the interface held in
 * ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorCodesStats {
  public companion object {
    public val treatment: ObjectType = ObjectType.Builder("PinotCharacterSectionTreatment")
        .interfaces(listOf(ErrorType.type))
        .build()
  }
}
