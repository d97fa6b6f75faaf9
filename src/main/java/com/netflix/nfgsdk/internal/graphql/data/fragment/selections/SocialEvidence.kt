/*
 * Declares the Apollo selection set for a list of social evidence entries, reading only each
 * entry's type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Log as SocialEvidenceItem
import com.netflix.nfgsdk.internal.graphql.data.type.NavigationLevel as SocialEvidenceType

/**
 * Social Evidence fragment
 * Contains social evidence data
 */
object SocialEvidence {

    /**
     * notNull().list().notNull() yields a non-null list of non-null items, so neither the list nor
     * any entry may be null, though an empty list is allowed. Each entry's type is required as
     * well.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("socialEvidence", SocialEvidenceItem.type.notNull().list().notNull())
            .selections(listOf(
                CompiledField.Builder("type", SocialEvidenceType.type.notNull()).build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
