/*
 * Holds the Apollo object type descriptor for NGPSocial_FeatureFlags, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSocial_FeatureFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSocial_FeatureFlags").build()
  }
}
