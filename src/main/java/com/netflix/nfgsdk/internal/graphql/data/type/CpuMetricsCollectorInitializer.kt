/*
 * Holds one compiled object type descriptor, created once in the companion, declaring
 * ErrorType.type as its sole interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuMetricsCollectorInitializer {
  public companion object {
    public val metric: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipFanSectionTreatment")
            .interfaces(listOf(ErrorType.type))
            .build()
  }
}
