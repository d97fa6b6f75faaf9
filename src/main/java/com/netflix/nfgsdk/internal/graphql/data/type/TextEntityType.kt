/*
 * Provides the ObjectType descriptor for a text entity, built once without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class TextEntityType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotTextEntity").build()
  }
}
