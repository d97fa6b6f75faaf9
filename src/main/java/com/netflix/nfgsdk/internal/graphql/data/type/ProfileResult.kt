/*
 * Declares the Apollo object descriptor "PinotProfileSectionTreatment", registered as implementing
 * the single interface held in ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileResult {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotProfileSectionTreatment").interfaces(listOf(ErrorType.type)).build()
  }
}
