/*
 * Exposes the Apollo ObjectType descriptor for NGPSignupOrderConfirmMode, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SummarizeStatDB {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupOrderConfirmMode").build()
  }
}
