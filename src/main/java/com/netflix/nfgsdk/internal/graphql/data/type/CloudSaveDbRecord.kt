/*
 * Declares a schema object type descriptor that implements both the CloudSaveWriteType and
 * ShareModalConfig interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CloudSaveDbRecord {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotBannerWithTrailerEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, ShareModalConfig.type))
        .build()
  }
}
