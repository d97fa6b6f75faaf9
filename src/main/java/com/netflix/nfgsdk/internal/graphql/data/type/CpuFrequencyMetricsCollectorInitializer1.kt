/*
 * Declares a compiled object type with the same four interfaces, in the same order, as
 * CpuFrequencyMetricsCollector; only the builder's type name differs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuFrequencyMetricsCollectorInitializer1 {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipTileEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type,
            NotificationSource.definition, PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type))
        .build()
  }
}
