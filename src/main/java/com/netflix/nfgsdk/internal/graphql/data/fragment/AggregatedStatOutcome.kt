/*
 * Holds the result of reading one aggregated stat as an Apollo fragment, with __typename naming
 * the concrete result and three nullable branches, one per result kind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AggregatedStatOutcome(
    val __typename: String,
    val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
    val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
    val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?,
) : Fragment.Data {
    /**
     * The success branch gives the stat definition's name and its value as an Int.
     */
    data class OnNGPStat_StatValueSuccess(
        val statDefinitionName: String,
        val aggregatedStatValueAsInt: Int
    )
    
    /**
     * The error branches hold only a type name, so callers learn which failure happened but get no
     * detail.
     */
    data class OnNGPStat_UnknownStatDefinitionError(
        val __typename: String
    )
    
    data class OnNGPStat_StatValueNotFoundError(
        val __typename: String
    )
}
