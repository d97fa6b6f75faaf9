/*
 * Describes one GraphQL object type implementing only CloudSaveWriteType.type, built once and
 * returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PlayerAccessEventType {
  companion object Type {
    private val type: ObjectType = ObjectType.Builder("PinotPausedPlaybackAdEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type))
        .build()

    fun type(): ObjectType = type
  }
}
