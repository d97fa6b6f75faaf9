package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Declares the GraphQL interface BaseGame, which itself implements the three interfaces listed, as
 * Apollo schema metadata.
 */
class ExtLogger {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("BaseGame")
                .interfaces(listOf(Navigate.type, PresenceInfoResult.promotableVideoType, UnifiedEntity.type))
                .build()
    }
}
