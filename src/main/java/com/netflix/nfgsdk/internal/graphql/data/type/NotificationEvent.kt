/*
 * Declares schema object type PinotDownloadsForYouHeaderEntityTreatment, implementing the
 * interfaces from CloudSaveWriteType.type and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class NotificationEvent {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, ShareModalConfig.type)).build()
  }
}
