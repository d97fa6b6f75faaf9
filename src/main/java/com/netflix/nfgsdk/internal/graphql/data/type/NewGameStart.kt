/*
 * Declares schema object type PinotMessagingHeroEntityTreatment, implementing the interfaces from
 * CloudSaveWriteType.type and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NewGameStart {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("PinotMessagingHeroEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, ShareModalConfig.type)).build()
  }
}
