/*
 * Declares a bare schema object type descriptor that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Command {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAddToListButton")
        .build()
  }
}
