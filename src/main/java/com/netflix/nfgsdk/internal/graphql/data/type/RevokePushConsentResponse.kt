/*
 * Exposes the ObjectType for "RevokePushConsentResponse", built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class RevokePushConsentResponse {
  companion object {
    val type: com.apollographql.apollo.api.ObjectType = p0_2.a_2("RevokePushConsentResponse").a()
  }
}
