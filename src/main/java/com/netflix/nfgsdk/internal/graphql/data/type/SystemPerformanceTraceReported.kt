/*
 * Exposes the Apollo ObjectType descriptor for NGPLimits, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemPerformanceTraceReported {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimits").build()
  }
}
