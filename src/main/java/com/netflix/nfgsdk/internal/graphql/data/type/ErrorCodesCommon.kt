/*
 * Builds one GraphQL object type descriptor, once, implementing the interface held by
 * ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorCodesCommon {
  public companion object {
    public val treatment: ObjectType = ObjectType.Builder("PinotCategoricalSectionTreatment")
        .interfaces(listOf(ErrorType.type))
        .build()
  }
}
