/*
 * Exposes one Apollo ObjectType descriptor for the GraphQL type PinotTextWithChevronButton, which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatRecord {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotTextWithChevronButton").build()
  }
}
