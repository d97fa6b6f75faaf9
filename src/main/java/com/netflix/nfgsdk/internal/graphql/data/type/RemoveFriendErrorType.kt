/*
 * Holds Apollo object-type metadata for GraphQL error type NGPFriendship_RemoveFriendError, built
 * once and returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RemoveFriendErrorType {
  companion object Fields {
    private val metadata: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendError").build()

    /**
     * Type metadata
     */
    fun getMetric(): ObjectType = metadata
  }
}
