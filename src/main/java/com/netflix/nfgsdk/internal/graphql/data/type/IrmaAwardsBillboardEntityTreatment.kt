/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and five
 * interface descriptors, each read when the companion object's property is initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAwardsBillboardEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "IrmaAwardsBillboardEntityTreatment")
        .interfaces(
            listOf(
                CommandValue.type,
            IrmaUnifiedEntityWrapper.type,
            Node.type,
            CloudSaveWriteType.type,
            NotificationSource.definition
            )
    ).build()
  }
}
