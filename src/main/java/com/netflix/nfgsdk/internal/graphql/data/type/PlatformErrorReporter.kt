/*
 * Holds Apollo schema metadata for one GraphQL object type, built once when the companion
 * initializes and declared to implement four interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlatformErrorReporter {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment")
        .interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type,
            Node.type, CloudSaveWriteType.type))
        .build()

    fun type(): ObjectType = type
  }
}
