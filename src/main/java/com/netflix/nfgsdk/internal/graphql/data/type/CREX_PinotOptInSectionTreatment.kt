/*
 * Describes the GraphQL object type CREX_PinotOptInSectionTreatment for Apollo, listing ErrorType
 * as its one interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CREX_PinotOptInSectionTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("CREX_PinotOptInSectionTreatment")
        .interfaces(listOf(ErrorType.type)).build()
  }
}
