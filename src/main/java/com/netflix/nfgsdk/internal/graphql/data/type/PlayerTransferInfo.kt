/*
 * Describes one GraphQL object type implementing three interfaces; one of them comes from
 * NotificationSource.definition rather than from a field named type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerTransferInfo {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("PinotPostPlayPreviewTileEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, NotificationSource.definition, ShareModalConfig.type))
        .build()

    fun type(): ObjectType = type
  }
}
