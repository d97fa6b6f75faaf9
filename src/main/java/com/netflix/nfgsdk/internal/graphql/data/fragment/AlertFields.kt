/*
 * Holds one parsed alert as Apollo fragment data: an optional title and message, an error code,
 * and two optional actions. Each text part and action label pairs its GraphQL __typename with a
 * CpuMetrics value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every property is nullable, so any part of the alert may be absent without breaking
 * construction.
 */
data class AlertFields(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?
) : Fragment.Data {
    data class Title(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    )

    data class Message(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    )

    data class DismissAction(
        val label: Label?
    )

    data class Label(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    )

    data class SecondaryAction(
        val label: Label1?
    )

    data class Label1(
        val __typename: String,
        val localizedStringFields: CpuMetrics
    )
}
