/*
 * Declares a GraphQL object type descriptor with no interfaces, held in a companion constant
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AndroidWebViewPackageInfo() {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()
  }
}
