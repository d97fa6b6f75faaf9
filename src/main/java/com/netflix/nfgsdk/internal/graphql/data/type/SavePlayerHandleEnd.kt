/*
 * Descriptor for the object type "NGPPublicUserNotFoundError", declared as implementing the single
 * interface given by SeveredForVppa.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SavePlayerHandleEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPublicUserNotFoundError")
        .interfaces(listOf(
            SeveredForVppa.type
        )).build()
  }
}
