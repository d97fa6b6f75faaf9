/*
 * Supplies the compiled selections for a value that may be a PinotHawkinsButton. The non-null
 * __typename is requested alongside an inline fragment whose only type condition is
 * PinotHawkinsButton. The fields of HawkinsButtonFieldSelections.fields therefore apply only when
 * the response type matches. getMetrics returns the same list each time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as CommonTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ActionFragments as HawkinsButtonFieldSelections

/**
 * Compiled GraphQL selections with a fragment on a PinotHawkinsButton.
 */
object HawkinsButtonSelections {
    private val metricFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", CommonTypes.type.notNull()).build(),
        CompiledFragment.Builder("PinotHawkinsButton", listOf("PinotHawkinsButton")).selections(HawkinsButtonFieldSelections.fields).build()
    )

    @JvmStatic
    fun getMetrics(): List<CompiledSelection> = metricFields
}
