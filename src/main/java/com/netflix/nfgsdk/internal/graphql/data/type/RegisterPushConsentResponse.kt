/*
 * Holds the compiled object type RegisterPushConsentResponse, built from its name alone in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RegisterPushConsentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RegisterPushConsentResponse").build()
  }
}
