/*
 * Descriptor of the GraphQL object type "NGPFeature_Entitlements", with no interfaces declared.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ScreenResolution {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFeature_Entitlements").build()
  }
}
