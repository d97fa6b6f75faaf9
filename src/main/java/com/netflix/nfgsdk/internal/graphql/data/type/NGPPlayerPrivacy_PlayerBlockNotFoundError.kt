/*
 * Holds the compiled GraphQL object type NGPPlayerPrivacy_PlayerBlockNotFoundError, built from its
 * name alone for selections that name it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacy_PlayerBlockNotFoundError {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_PlayerBlockNotFoundError").build()
  }
}
