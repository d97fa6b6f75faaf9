/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type, listing the same two
 * interfaces as PinotPostPlayStandardTileEntityTreatment, in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTitleArtEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotPostPlayStandardTitleArtEntityTreatment")
        .interfaces(
            listOf(
                CloudSaveWriteType.type,
            ShareModalConfig.type
            )
    ).build()
  }
}
