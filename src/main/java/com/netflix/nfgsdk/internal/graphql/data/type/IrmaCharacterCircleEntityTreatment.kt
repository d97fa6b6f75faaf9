/*
 * Describes the GraphQL object type IrmaCharacterCircleEntityTreatment for Apollo, registering
 * four interfaces it implements, each taken from that interface's own companion type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaCharacterCircleEntityTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("IrmaCharacterCircleEntityTreatment")
        .interfaces(listOf(CommandValue.type, IrmaUnifiedEntityWrapper.type,
            Node.type, CloudSaveWriteType.type)).build()
  }
}
