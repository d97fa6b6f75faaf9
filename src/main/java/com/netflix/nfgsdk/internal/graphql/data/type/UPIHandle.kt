/*
 * Describes the UPIHandle schema object type, with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandle {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UPIHandle").build()
  }
}
