/*
 * Declares a GraphQL object type descriptor with no interfaces, in a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ApiBase() {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()
  }
}
