/*
 * Holds the compiled object type, whose GraphQL name NGPSocialFeatureFlags differs from the class
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SocialFeatureFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSocialFeatureFlags").build()
  }
}
