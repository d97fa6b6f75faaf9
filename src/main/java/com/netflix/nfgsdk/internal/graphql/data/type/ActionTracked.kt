/*
 * Declares a GraphQL object type descriptor without interfaces, in a companion constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ActionTracked() {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()
  }
}
