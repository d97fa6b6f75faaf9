/*
 * Holds one compiled object type descriptor that declares no interfaces at all.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CpuMetrics {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("ab67034_PinotArtworkButton").build()
  }
}
