/*
 * Declares the Apollo ObjectType descriptor for PinotTripleWideBoxshotEntityTreatment,
 * implementing the CloudSaveWriteType and ShareModalConfig interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsDatabase {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotTripleWideBoxshotEntityTreatment").interfaces(listOf(
        CloudSaveWriteType.type, ShareModalConfig.type)).build()
  }
}
