/*
 * Builds the object type ab67034_PinotVerticalClipCardEntityTreatment with three interfaces. The
 * middle one is read from NotificationSource.definition, not from a type property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ab67034_PinotVerticalClipCardEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("ab67034_PinotVerticalClipCardEntityTreatment").interfaces(listOf(
            CloudSaveWriteType.type,
            NotificationSource.definition,
            ShareModalConfig.type
        )).build()
  }
}
