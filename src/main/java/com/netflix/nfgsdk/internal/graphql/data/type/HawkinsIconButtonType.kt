/*
 * Exposes the ObjectType schema descriptor for an icon button type, built once with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class HawkinsIconButtonType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsIconButton").build()
  }
}
