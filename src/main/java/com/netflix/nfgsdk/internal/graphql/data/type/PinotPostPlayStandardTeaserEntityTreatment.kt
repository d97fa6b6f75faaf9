/*
 * Builds the GraphQL object type descriptor for this name, implementing the three interfaces from
 * CloudSaveWriteType, NotificationSource and ShareModalConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPostPlayStandardTeaserEntityTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotPostPlayStandardTeaserEntityTreatment").
        interfaces(listOf(
        CloudSaveWriteType.type,
        NotificationSource.definition,
        ShareModalConfig.type
    )).
        build()
  }
}
