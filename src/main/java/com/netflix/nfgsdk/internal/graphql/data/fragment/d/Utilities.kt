/*
 * Lists, as Apollo compiled selections, four paging fields: two non-null Booleans saying whether
 * further pages exist in each direction, and two nullable cursor strings, returned as one shared
 * list by diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType

object Utilities {
    /**
     * startCursor and endCursor lack notNull() and may be null, while both Boolean flags are
     * declared non-null and must be present.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build(),
        CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull()).build(),
        CompiledField.Builder("startCursor", StringType.type).build(),
        CompiledField.Builder("endCursor", StringType.type).build()
    )

    /**
     * Static for Java callers, this returns the same prebuilt list on every call.
     */
    @JvmStatic
    public fun diff(): List<CompiledSelection> = root
}
