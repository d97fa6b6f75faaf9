/*
 * Holds the Apollo descriptor for object type AcquisitionLoginConfiguration, declaring no
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AcquisitionLoginConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("AcquisitionLoginConfiguration").build()
  }
}
