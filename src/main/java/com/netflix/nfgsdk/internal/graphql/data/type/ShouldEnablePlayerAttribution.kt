/*
 * Defines a GraphQL union type with four member types, each reused from another class's companion
 * type value rather than rebuilt here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ShouldEnablePlayerAttribution {
  companion object {
    val type: UnionType = UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome",
        NGPPlayerPrivacy_AddPlayerBlockSuccess.type,
        SocialNotificationPresented.type,
        SocialListFriendsStart.type,
        SocialPlayerCardPresented.type)
  }
}
