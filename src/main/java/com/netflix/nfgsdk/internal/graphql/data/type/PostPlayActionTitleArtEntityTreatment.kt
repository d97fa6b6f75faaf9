/*
 * Creates an Apollo object-type descriptor with three interfaces; one comes from
 * NotificationSource.definition rather than a type field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PostPlayActionTitleArtEntityTreatment {
    companion object {
      val type: ObjectType = ObjectType.Builder("PinotPostPlayActionTitleArtEntityTreatment").interfaces(
          listOf(
            CloudSaveWriteType.type,
            NotificationSource.definition,
            ShareModalConfig.type
          )
        ).build()
    }
}
