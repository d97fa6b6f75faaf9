/*
 * Lists two field selections, key and url, both built from the type held by GraphQLString, and
 * neither is wrapped in notNull.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

object KeyUrlFragment {
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("key", GraphQLString.type).build(),
        CompiledField.Builder("url", GraphQLString.type).build()
    )
}
