/*
 * Declares one compiled object type implementing four interfaces;
 * PinotContextualEvidenceContainerType contributes through a function call, type(), rather than a
 * property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuFrequencyMetricsCollector {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipCardEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type,
            NotificationSource.definition, PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type))
        .build()
  }
}
