/*
 * Declares a bare schema interface type descriptor with no parent interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class CommandValue {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("IrmaEntityTreatment")
        .build()
  }
}
