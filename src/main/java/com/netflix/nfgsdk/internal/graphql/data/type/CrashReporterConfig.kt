/*
 * Holds one compiled object type descriptor with no interfaces, built once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CrashReporterConfig {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("PinotEntityEdge").build()
  }
}
