/*
 * Holds optional presence data: a status, the app with its game, and an untyped activeAt value;
 * every level may be null except gameId.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus

data class PresenceFields(
    val presence: Presence?,
) : i0_2 {
    data class Presence(
        val status: PresenceStatus?,
        val app: App?,
        val activeAt: Any?,
    )

    data class App(
        val game: Game?,
    )

    data class Game(
        val gameId: Int,
        val title: String?,
    )
}
