/*
 * Builds, once, an interface type descriptor that carries only a name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class Esn {
  public companion object {
    public val enforcement: InterfaceType = InterfaceType.Builder("NGPEnforcement")
        .build()
  }
}
