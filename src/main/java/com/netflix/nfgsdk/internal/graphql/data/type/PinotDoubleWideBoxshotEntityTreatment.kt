/*
 * Defines the object type PinotDoubleWideBoxshotEntityTreatment, which implements two interfaces:
 * CloudSaveWriteType.type, then ShareModalConfig.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotDoubleWideBoxshotEntityTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotDoubleWideBoxshotEntityTreatment").interfaces(listOf(
            CloudSaveWriteType.type,
            ShareModalConfig.type
        )).build()
  }
}
