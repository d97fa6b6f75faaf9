/*
 * Holds Apollo metadata for one GraphQL object type implementing three interface types, created
 * once in the companion and returned unchanged by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformPlatformImpl {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment")
        .interfaces(listOf(CommandValue.type, Node.type, CloudSaveWriteType.type)
        )
        .build()

    fun type(): ObjectType = type
  }
}
