/*
 * Builds the ObjectType PinotStandardChannelSectionTreatment with ErrorType.type as its only
 * interface. The getter that returns it is named dtor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotStandardChannelSectionTreatment {
  public companion object Metrics {
    private val treatment: ObjectType =
        ObjectType.Builder("PinotStandardChannelSectionTreatment")
            .interfaces(listOf(ErrorType.type))
            .build()

    public val dtor: ObjectType
      get() = treatment
  }
}
