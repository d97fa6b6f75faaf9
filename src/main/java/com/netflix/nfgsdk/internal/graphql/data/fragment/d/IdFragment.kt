/*
 * Holds a one-entry selection that requests a non-null id, built once when the object initializes;
 * fields() returns that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID

/** Compiled GraphQL selection of a single non-null id. */
object IdFragment {
    private val idFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = idFields
}
