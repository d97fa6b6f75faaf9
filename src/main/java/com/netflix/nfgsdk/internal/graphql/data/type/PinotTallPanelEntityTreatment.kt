/*
 * Builds the GraphQL object type descriptor for this name, implementing the interfaces from
 * CloudSaveWriteType.type and ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTallPanelEntityTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotTallPanelEntityTreatment").
        interfaces(listOf(
        CloudSaveWriteType.type,
        ShareModalConfig.type
    )).
        build()
  }
}
