/*
 * Declares a flat Apollo selection set of two non-null fields, an id and its creation time, built
 * once and returned unchanged by getFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID

/**
 * Timestamped ID fragment
 * Contains an ID with a timestamp
 */
object TimestampedId {

    /**
     * These match the first two fields of DownloadInfo's selection, and both are required there as
     * well.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("createTimestamp", DateTime.type.notNull()).build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
