/*
 * Holds the Apollo object-type metadata for NGPPlayerAgeGate, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageSetEnd {
  public companion object {
    public val ageGateType: ObjectType = ObjectType.Builder("NGPPlayerAgeGate").build()
  }
}
