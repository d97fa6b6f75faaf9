/*
 * Declares the object type "PinotStandardBillboardEntityTreatment" as implementing eight
 * interfaces taken from other holders in this package; the list mixes properties (.type,
 * .definition) and type() calls, matching how each holder exposes its type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardEntry {
  public companion object set {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: ObjectType = ObjectType.Builder(
      "PinotStandardBillboardEntityTreatment")
      .interfaces(listOf(
        OpenView.definition,
        CloudSaveRequestStatus.type,
        CloudSaveWriteType.type,
        NotificationSource.definition,
        PlayerStatus.type(),
        PinotContentMetadataContainer.type,
        PinotContextualEvidenceContainerType.type(),
        ShareModalConfig.type))
        .build()
  }
}
