/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type, naming the same four
 * interfaces in the same order as IrmaBannerWithTrailerEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTitleCardWithCharacterEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "IrmaTitleCardWithCharacterEntityTreatment")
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
