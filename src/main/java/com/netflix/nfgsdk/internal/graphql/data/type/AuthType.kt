package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Input type PinotCapabilitiesButtonBaseInput.
 *
 * @param metric the canHandleActions field, absent by default
 */
data class AuthType(
    val metric: Optional<List<ValidateInput>> = Optional.Absent,
) {
    /**
     * Uses the GraphQL input and field names rather than the Kotlin ones.
     */
    override fun toString(): String = "PinotCapabilitiesButtonBaseInput(canHandleActions=$metric)"
}
