/*
 * Declares the Video interface type, which extends three interface types, including
 * UnifiedEntity.type, and defines a compiled argument named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

class Video {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Video").interfaces(listOf(
        SharingApi.type,
        PresenceInfoResult.promotableVideoType,
        UnifiedEntity.type
    )).build()

    val params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()
  }
}
