/*
 * Provides one GraphQL object type descriptor, built from its name through Apollo's builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowShareModalStart {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupAccountConfirmMode").build()
  }
}
