/*
 * Registers the PinotHawkinsButton object type with no interfaces, readable as
 * PinotHawkinsButtonType.type through the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotHawkinsButtonType {
  public companion object Reference {
    public val type: ObjectType = ObjectType.Builder("PinotHawkinsButton").build()
  }
}
