/*
 * Holds the Apollo object-type metadata for NGPPlayerGateConfig, which declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageSet {
  public companion object {
    public val configType: ObjectType = ObjectType.Builder("NGPPlayerGateConfig").build()
  }
}
