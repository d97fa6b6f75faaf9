/*
 * Registers a GraphQL object type by its schema name, declared to implement the single interface
 * from ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74427_PinotVerticalClipGridWithModuleSectionTreatment {
  companion object Type {
    val type: ObjectType =
        ObjectType.Builder("AB74427_PinotVerticalClipGridWithModuleSectionTreatment").
        interfaces(listOf(ErrorType.type)).build()
  }
}
