/*
 * Builds, once, a GraphQL object type descriptor implementing two interfaces, those held by
 * CloudSaveWriteType.type and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorCodesProfiles {
  public companion object {
    public val treatment: ObjectType = ObjectType.Builder("PinotChannelBoxshotEntityTreatment")
        .interfaces(
            listOf(
                CloudSaveWriteType.type,
                ShareModalConfig.type
            )
        )
        .build()
  }
}
