/*
 * Declares a schema interface type that extends four interface types; the companion value reads
 * each parent descriptor when it is first built.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class CloudSaveRequestStatus {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotBaseBillboardEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, NotificationSource.definition,
        PinotContextualEvidenceContainerType.type(), ShareModalConfig.type))
        .build()
  }
}
