/*
 * Holds the GraphQL object type descriptor for this name, declared to implement
 * CloudSaveWriteType.type and ShareModalConfig.type, like PinotTallPanelEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextCardEntityTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotTextCardEntityTreatment").
        interfaces(listOf(
        CloudSaveWriteType.type,
        ShareModalConfig.type
    )).
        build()
  }
}
