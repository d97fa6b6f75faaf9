/*
 * Describes a GraphQL object type by its schema name alone, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEntityLoggingData {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotEntityLoggingData").build()
  }
}
