/*
 * Declares the Apollo selection set for a user's public identity: a required id and an optional
 * publicIdentity object whose handle, if present, supplies fullHandle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle as Handle
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as Identity

/**
 * Public Identity fragment
 * Contains user identity information
 */
object PublicIdentity {

    /**
     * Only id is non-null. publicIdentity, handle and fullHandle may each be null, so code reading
     * fullHandle has to allow for a missing value at each of those three levels.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("publicIdentity", Identity.type)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledField.Builder("handle", Handle.type)
                    .selections(listOf(
                        CompiledField.Builder("fullHandle", GraphQLString.type).build()
                    ))
                    .build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
