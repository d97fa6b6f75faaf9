/*
 * Exposes a named GraphQL object type descriptor from the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignInFailed {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupCopyLinkMode").build()
  }
}
