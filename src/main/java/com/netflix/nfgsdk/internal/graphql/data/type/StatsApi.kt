/*
 * Builds, once with the companion, the Apollo ObjectType descriptor for
 * PinotTitleCardWithCharacterEntityTreatment, listing the four interface descriptors it
 * implements; PlayerStatus supplies its descriptor through a type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class StatsApi {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotTitleCardWithCharacterEntityTreatment").interfaces(listOf(
        CloudSaveWriteType.type, PlayerStatus.type(), PinotContentMetadataContainer.type,
        ShareModalConfig.type)).build()
  }
}
