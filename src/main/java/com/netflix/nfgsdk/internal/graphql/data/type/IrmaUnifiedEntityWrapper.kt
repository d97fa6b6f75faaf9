/*
 * Describes an interface type by name alone; the boxshot treatment object type lists it among its
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaUnifiedEntityWrapper {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()
  }
}
