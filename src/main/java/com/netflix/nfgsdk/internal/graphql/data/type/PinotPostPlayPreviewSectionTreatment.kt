/*
 * Builds the ObjectType PinotPostPlayPreviewSectionTreatment with ErrorType.type as its only
 * interface. The companion's type getter returns that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotPostPlayPreviewSectionTreatment {
  public companion object Metrics {
    private val treatment: ObjectType =
        ObjectType.Builder("PinotPostPlayPreviewSectionTreatment")
            .interfaces(listOf(ErrorType.type))
            .build()

    public val type: ObjectType
      get() = treatment
  }
}
