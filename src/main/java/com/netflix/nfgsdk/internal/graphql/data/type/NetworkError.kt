/*
 * Holds the schema interface type named AlertDialogAction, built with no supertypes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class NetworkError {
  public companion object {
    public val definition: InterfaceType = InterfaceType.Builder("AlertDialogAction").build()
  }
}
