/*
 * Builds the compiled selection tree for `ngpPlayers`, queried with the `userIds` variable, where
 * each element's non-null `__typename` picks a player, a not-found error or a lookup error branch.
 * Player data comes from five shared field lists, each wrapped in its own `NGPPlayer` inline
 * fragment and then grouped inside one more `NGPPlayer` fragment; both error branches select the
 * player id and a localized description. Each value is declared before the values that use it,
 * since object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerLocation
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerName
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerState
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerStats
import com.netflix.nfgsdk.internal.graphql.data.type.Fields
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ObjectTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerTypes
import com.netflix.nfgsdk.internal.graphql.data.type.Types

/**
 * Compiled GraphQL selections for the `ngpPlayers` field.
 */
object Selections {
    /**
     * These aliases read the shared fragment field lists while this object initializes, so those
     * fragment objects initialize first.
     */
    private val playerInfoFields = PlayerInfo.__fields
    private val playerStatsFields = PlayerStats.__fields
    private val playerLocationFields = PlayerLocation.__fields
    private val playerStateFields = PlayerState.__fields
    private val playerNameFields = PlayerName.__fields
    /**
     * The five `NGPPlayer` fragments differ only in the field list they carry; their selections
     * all apply to the same player object.
     */
    private val nGPPlayer_InlineField = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerInfoFields)
        .build()

    private val nGPPlayer_InlineField1 = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerStatsFields)
        .build()

    private val nGPPlayer_InlineField2 = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerLocationFields)
        .build()

    private val nGPPlayer_InlineField3 = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerStateFields)
        .build()

    private val nGPPlayer_InlineField4 = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerNameFields)
        .build()

    private val playerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", Types.StringType.type.notNull())
            .build(),
        nGPPlayer_InlineField,
        nGPPlayer_InlineField1,
        nGPPlayer_InlineField2,
        nGPPlayer_InlineField3,
        nGPPlayer_InlineField4
    )

    /**
     * The `value` field and its one-element list exist twice with identical content, one copy for
     * each error branch, so editing one copy leaves the other unchanged.
     */
    private val argument = CompiledField.Builder("value", Types.StringType.type)
        .build()

    private val localizedDescriptionArguments: List<CompiledSelection> = listOf(
        argument
    )

    private val argument1 = CompiledField.Builder("value", Types.StringType.type)
        .build()

    private val localizedDescriptionArguments1: List<CompiledSelection> = listOf(
        argument1
    )

    /**
     * Selected for `NGPPlayerNotFoundError`: a non-null `playerId` and a `localizedDescription`
     * whose only subfield is `value`.
     */
    private val notFoundFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", Types.StringType.type.notNull())
            .build(),
        CompiledField.Builder("playerId", PlayerTypes.PlayerId.type().notNull())
            .build(),
        CompiledField.Builder("localizedDescription", LocalizedTypes.Localized.description())
            .selections(localizedDescriptionArguments)
            .build()
    )

    /**
     * Same shape as the not-found fields, used for `NGPPlayerLookupError`.
     */
    private val lookupErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", Types.StringType.type.notNull())
            .build(),
        CompiledField.Builder("playerId", PlayerTypes.PlayerId.type().notNull())
            .build(),
        CompiledField.Builder("localizedDescription", LocalizedTypes.Localized.description())
            .selections(localizedDescriptionArguments1)
            .build()
    )

    private val inlineField5 = CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer"))
        .selections(playerFields)
        .build()

    private val inlineField6 = CompiledFragment.Builder("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError"))
        .selections(notFoundFields)
        .build()

    private val inlineField7 = CompiledFragment.Builder("NGPPlayerLookupError", listOf("NGPPlayerLookupError"))
        .selections(lookupErrorFields)
        .build()

    /**
     * Per-element selection: `__typename` decides which fragment applies, e.g. an element typed
     * `NGPPlayerLookupError` applies only `inlineField7`.
     */
    private val playerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", Types.StringType.type.notNull())
            .build(),
        inlineField5,
        inlineField6,
        inlineField7
    )

    /**
     * `userIds` is a variable reference, so the ids come from the operation variables at execution
     * time.
     */
    private val arguments: List<CompiledArgument> = listOf(
        CompiledArgument.Builder(ObjectTypes.Player.playerType())
            .value(CompiledVariable("userIds"))
            .build()
    )

    /**
     * `notNull().list()` wraps from the inside out: each element is non-null, while the list
     * itself has no non-null wrapper.
     */
    private val ngpPlayersSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpPlayers", Fields.PlayersField.type().notNull().list())
            .arguments(arguments)
            .selections(playerSelections)
            .build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = ngpPlayersSelections
}
