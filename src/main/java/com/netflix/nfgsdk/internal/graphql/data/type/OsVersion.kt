/*
 * Holds the schema object type named NGPFeature_Entitlement, declared without any interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class OsVersion {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("NGPFeature_Entitlement").build()
  }
}
