package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.p0_2

class RevokePushConsentResponse {
  companion object {
    /**
     * Built without a b(...) list, the same way as Query.
     */
    val type: p0_2 = p0_2.a_2("RevokePushConsentResponse").a()
  }
}
