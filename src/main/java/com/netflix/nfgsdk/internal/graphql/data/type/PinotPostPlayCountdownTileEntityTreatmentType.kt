/*
 * Declares the PinotPostPlayCountdownTileEntityTreatment object type with the same two interfaces
 * as the vertical clip treatment. This value is also listed as a member of the PinotUIEntity
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayCountdownTileEntityTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotPostPlayCountdownTileEntityTreatment").interfaces(
        listOf(
            CloudSaveWriteType.type, ShareModalConfig.type
        )
        ).build()
  }
}
