/*
 * Selects a required block object and, inside it, its required status and optional createdAt
 * timestamp. The inner list is declared first so the outer one can reference it during object
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsEnd as Block
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart as BlockStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime

/** Compiled GraphQL selections for a block with its status and creation time. */
object BlockedFragment {
    /**
     * createdAt has no notNull wrapper, so callers must handle a missing timestamp.
     */
    private val statusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", BlockStatus.type.notNull()).build(),
        CompiledField.Builder("createdAt", DateTime.type).build()
    )

    private val blockFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("block", Block.type.notNull()).selections(statusFields).build()
    )

    @JvmStatic
    fun fields(): List<CompiledSelection> = blockFields
}
