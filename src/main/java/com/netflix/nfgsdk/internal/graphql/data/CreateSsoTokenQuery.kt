/*
 * Holds the compiled selection for `createSSOToken`, a single non-null string field with no
 * arguments or subfields, built once and returned unchanged by the static getter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Compiled GraphQL selections for the `createSSOToken` field.
 */
object CreateSsoTokenQuery {
    private val ssoTokenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("createSSOToken", StringType.type.notNull())
            .build()
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = ssoTokenSelections
}
