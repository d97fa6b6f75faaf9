/*
 * Describes the ngpPlayer_resetPreferredLanguage mutation, which takes no arguments. Its result
 * reads __typename first. It then reads preferredLanguageForGame when the type is
 * NGPPlayer_ResetPreferredLanguageSuccess, or description when it is
 * NGPPlayer_ResetPreferredLanguageError.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.s_2
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadRequest
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selection set of the reset-preferred-language mutation. */
object ResetPreferredLanguageSelections {
    /**
     * preferredLanguageForGame passes StringType.type through s_2.b, while description uses
     * StringType.type directly, so the two fields carry different types.
     */
    private val preferredLanguageForGame =
        CompiledField.Builder("preferredLanguageForGame", s_2.b(StringType.type)).build()

    private val description = CompiledField.Builder("description", StringType.type).build()

    private val onNGPPlayer_ResetPreferredLanguageSuccess =
        CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageSuccess", listOf("NGPPlayer_ResetPreferredLanguageSuccess")).selections(
            listOf(
                preferredLanguageForGame
            )
        ).build()

    private val onNGPPlayer_ResetPreferredLanguageError =
        CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageError", listOf("NGPPlayer_ResetPreferredLanguageError")).selections(
            listOf(
                description
            )
        ).build()

    /**
     * With no arguments call, this root field is sent without variables. __typename must stay in
     * the list for either fragment to match the returned type.
     */
    private val resetPreferredLanguage =
        CompiledField.Builder("ngpPlayer_resetPreferredLanguage", CloudSaveReadRequest.type).selections(
            listOf(
                CompiledField.Builder("__typename", s_2.b(StringType.type)).build(),
                onNGPPlayer_ResetPreferredLanguageSuccess,
                onNGPPlayer_ResetPreferredLanguageError
            )
        ).build()

    @JvmStatic
    @get:JvmName("root")
    val root: List<CompiledSelection> = listOf(resetPreferredLanguage)

}
