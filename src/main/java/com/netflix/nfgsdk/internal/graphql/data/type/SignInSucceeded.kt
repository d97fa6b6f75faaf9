/*
 * Holds a single GraphQL object type descriptor, built once inside the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SignInSucceeded {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupMembershipActiveMode").build()
  }
}
