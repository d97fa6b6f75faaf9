/*
 * Builds one Apollo ObjectType for the schema type CREX_PinotConversationalCardEntityTreatment.
 * The type implements CloudSaveWriteType.type and ShareModalConfig.type, and the companion's
 * read-only type getter returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class CrexPinotConversationalCardEntityTreatment {
  public companion object Metrics {
    private val treatment: ObjectType =
        ObjectType.Builder("CREX_PinotConversationalCardEntityTreatment")
            .interfaces(listOf<InterfaceType>(CloudSaveWriteType.type, ShareModalConfig.type))
            .build()

    public val type: ObjectType
      get() = treatment
  }
}
