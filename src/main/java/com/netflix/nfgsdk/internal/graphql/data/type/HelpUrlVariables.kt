package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * The help page request's input (written from the menu's call): the game, the app's and the
 * SDK's versions where known, and the device details (`MetaDataHelper`).
 */
data class HelpUrlVariables(
    val gameId: Int,
    val appVersion: Optional<String?>,
    val sdkVersion: Optional<String?>,
    val metadata: String,
)
