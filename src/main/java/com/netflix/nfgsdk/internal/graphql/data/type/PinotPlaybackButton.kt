/*
 * Describes the GraphQL object type PinotPlaybackButton for Apollo, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPlaybackButton {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotPlaybackButton").build()
  }
}
