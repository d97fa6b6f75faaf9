/*
 * Holds the object type descriptor for UPIConfiguration, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIConfiguration").build()
  }
}
