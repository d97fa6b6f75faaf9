/*
 * Builds, once at object initialization, a fixed Apollo selection tree for an achievement entry: a
 * non-null name, an optional definition and a required status, with each nested list feeding the
 * next one out. The definition and status sub-selections pair __typename with an inline fragment,
 * so the parser can choose fields by the concrete type returned. fields() hands out the same list
 * on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequestedStatus as AchievementDefinition
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEvent as AchievementStatus
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementSelections as AchievementDefinitionFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementInfo as AchievementStatusFragment
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

/** Compiled GraphQL selections for an achievement with its definition and status. */
object AchievementFragment {
    private val definitionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPAchievement_Definition", listOf("NGPAchievement_Definition")).selections(AchievementDefinitionFragment.getMetrics()).build(),
    )

    /**
     * The status fragment's fields are read only when __typename is NGPAchievement_Unlocked or
     * NGPAchievement_Locked; any other type yields just __typename.
     */
    private val statusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPAchievement_Status", listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")).selections(AchievementStatusFragment.getFields()).build(),
    )

    /**
     * Declared after definitionFields and statusFields because object properties initialize in
     * textual order; moving it above them would capture references that are not yet set.
     */
    private val entryFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("definition", AchievementDefinition.type).selections(definitionFields).build(),
        CompiledField.Builder("status", AchievementStatus.type().notNull()).selections(statusFields).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = entryFields
}
