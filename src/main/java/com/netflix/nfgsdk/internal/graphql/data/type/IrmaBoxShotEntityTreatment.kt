/*
 * Builds, once per class load, the GraphQL object type descriptor for this schema name, listing
 * the four interface types it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxShotEntityTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("IrmaBoxShotEntityTreatment").
        interfaces(listOf(
        CommandValue.type,
        IrmaUnifiedEntityWrapper.type,
        Node.type,
        CloudSaveWriteType.type
    )).
        build()
  }
}
