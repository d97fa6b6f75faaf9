/*
 * Holds the schema object type named GrowthSupportUrl, declared without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Platform {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("GrowthSupportUrl").build()
  }
}
