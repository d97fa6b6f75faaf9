/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and four
 * interface descriptors: the list from IrmaAwardsBillboardEntityTreatment without
 * NotificationSource.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBannerWithTrailerEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "IrmaBannerWithTrailerEntityTreatment")
        .interfaces(
            listOf(
                CommandValue.type,
            IrmaUnifiedEntityWrapper.type,
            Node.type,
            CloudSaveWriteType.type
            )
    ).build()
  }
}
