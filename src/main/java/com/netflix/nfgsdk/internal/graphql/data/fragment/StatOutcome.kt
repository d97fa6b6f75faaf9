/*
 * Apollo fragment data for the outcome of submitting an integer stat; __typename names the result
 * type, and the matching nullable member holds its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class StatOutcome(
    val __typename: String,
    val onNGPStat_SubmitStatValueAsIntSuccess: OnNGPStat_SubmitStatValueAsIntSuccess?,
    val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
    val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?
): Fragment.Data {

    data class OnNGPStat_SubmitStatValueAsIntSuccess(
        val statDefinitionName: String,
        val statValue: Int,
        val aggregatedStatValue: Int
    )

    /**
     * Both error types carry only __typename, so they show which error occurred but give no
     * further detail.
     */
    data class OnNGPStat_UnknownStatDefinitionError(
        val __typename: String
    )

    data class OnNGPStat_ArchivedStatDefinitionError(
        val __typename: String
    )
}
