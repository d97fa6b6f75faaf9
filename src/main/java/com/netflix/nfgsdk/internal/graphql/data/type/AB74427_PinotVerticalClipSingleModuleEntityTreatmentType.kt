/*
 * Declares the schema object type AB74427_PinotVerticalClipSingleModuleEntityTreatment with two
 * interface types, and builds it once when the Reference companion is first read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74427_PinotVerticalClipSingleModuleEntityTreatmentType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipSingleModuleEntityTreatment").interfaces(
        listOf(
            CloudSaveWriteType.type, ShareModalConfig.type
        )
        ).build()
  }
}
