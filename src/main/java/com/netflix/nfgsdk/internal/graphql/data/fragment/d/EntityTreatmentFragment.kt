/*
 * Lists one inline fragment per treatment type under a single __typename, so the parsed result
 * carries the fields of whichever of the four fragments matches the returned type, and only
 * __typename otherwise. Each fragment borrows its selections from another shared list, including
 * ContextualArtworkFragment.fields() for box shots.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityAction as AppIconTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.UnifiedEntityArtwork as StandardBoxshotTreatmentFragment

/** Compiled GraphQL selections choosing the fields for each kind of entity treatment. */
object EntityTreatmentFragment {
    /**
     * Referencing ContextualArtworkFragment and the other holders here triggers their
     * initialization first, so their lists are complete when placed into this one. Each fragment's
     * possible types name only its own type.
     */
    private val treatmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PinotAppIconEntityTreatment", listOf("PinotAppIconEntityTreatment")).selections(
            AppIconTreatmentFragment.getFields()
        ).build(),
        CompiledFragment.Builder("PinotBoxShotEntityTreatment", listOf("PinotBoxShotEntityTreatment")).selections(
            ContextualArtworkFragment.fields()
        ).build(),
        CompiledFragment.Builder(
            "PinotStandardBoxshotEntityTreatment",
            listOf("PinotStandardBoxshotEntityTreatment")
        ).selections(StandardBoxshotTreatmentFragment.getFields()).build(),
        CompiledFragment.Builder(
            "PinotPlayGameBillboardEntityTreatment",
            listOf("PinotPlayGameBillboardEntityTreatment")
        ).selections(CpuFrequencyMetricsCollectorInitializer.putMetric).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = treatmentFields
}
