/*
 * Describes one GraphQL object type by its name and the four interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotContinueWatchingEntityTreatment
class PinotContinueWatchingEntityTreatment {
  companion object {
    /**
     * The type is built once, when the companion initializes, and then reused.
     */
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, PlayerStatus.type(), PinotContentMetadataContainer.type, ShareModalConfig.type)).build()
  }
}
