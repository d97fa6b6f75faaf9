/*
 * Holds one compiled object type descriptor, built once in the companion with ErrorType.type as
 * its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ConfigChangeListener {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("PinotEclipseSmallSectionTreatment")
        .interfaces(listOf(ErrorType.type))
        .build()
  }
}
