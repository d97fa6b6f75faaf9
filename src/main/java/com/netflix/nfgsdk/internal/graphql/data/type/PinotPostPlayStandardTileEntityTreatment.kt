/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and two
 * interface descriptors, CloudSaveWriteType and ShareModalConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTileEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotPostPlayStandardTileEntityTreatment")
        .interfaces(
            listOf(
                CloudSaveWriteType.type,
            ShareModalConfig.type
            )
    ).build()
  }
}
