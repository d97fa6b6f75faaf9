/*
 * Describes the GraphQL object type GatewayRequestDetails for Apollo, declaring no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class GatewayRequestDetails {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("GatewayRequestDetails").build()
  }
}
