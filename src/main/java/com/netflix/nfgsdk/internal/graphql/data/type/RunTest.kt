/*
 * Describes the GraphQL object type "PinotAppIconBillboardEntityTreatment" and the four interfaces
 * it implements, each read from another type's companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class RunTest {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotAppIconBillboardEntityTreatment")
        .interfaces(listOf(
            CloudSaveWriteType.type,
            NotificationSource.definition,
            PinotContentMetadataContainer.type,
            ShareModalConfig.type
        )).build()
  }
}
