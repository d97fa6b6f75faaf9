/*
 * Declares the Apollo selection set for a download record: its id, its creation time and a
 * directDownload object carrying the payload as base64Data, with every field marked non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.DirectDownloadType as DirectDownload
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString

/**
 * Download Info fragment
 * Contains download information
 */
object DownloadInfo {

    /**
     * base64Data is the only sub-selection of directDownload, so nothing else on that object is
     * read.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("createTimestamp", DateTime.type.notNull()).build(),
        CompiledField.Builder("directDownload", DirectDownload.type.notNull())
            .selections(listOf(
                CompiledField.Builder("base64Data", GraphQLString.type.notNull()).build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
