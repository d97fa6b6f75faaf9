/*
 * Declares the Apollo ObjectType descriptor for PinotTrailerWithAppIconEntityTreatment,
 * implementing the CloudSaveWriteType and ShareModalConfig interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsException {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotTrailerWithAppIconEntityTreatment").interfaces(listOf(
        CloudSaveWriteType.type, ShareModalConfig.type)).build()
  }
}
