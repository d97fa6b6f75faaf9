/*
 * Describes the PinotMessagingContentBlockEntityTreatment object type and its two interfaces,
 * CloudSaveWriteType.type and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMessagingContentBlockEntityTreatment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("PinotMessagingContentBlockEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, ShareModalConfig.type)).build()
  }
}
