/*
 * Holds the compiled object type UPIHandleAvailable, built from its name only, with no fields or
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleAvailable {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()
  }
}
