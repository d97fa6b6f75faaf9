/*
 * Declares the Apollo selection set for a session: identity and version fields, an expiry time,
 * and tracking details whose game fields are read only for one concrete tracking type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.ID as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocationCompanion as TrackingInfo

/**
 * Session Info fragment
 * Contains session information with tracking details
 */
object SessionInfo {

    /**
     * expires is aliased, so its value appears in the response under expiresTime rather than
     * expires. Inside trackingInfo, __typename and requestId are read for every object and are
     * non-null. gameId and gameUnifiedEntityId are read only when __typename is
     * PinotGamesSdkPageTrackingInfo, and both may be null. At the top level only id is required;
     * expires, version, sessionId, displayString and trackingInfo may be null.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("expires", DateTime.type)
            .alias("expiresTime")
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("version", GraphQLString.type).build(),
        CompiledField.Builder("sessionId", GraphQLID.type).build(),
        CompiledField.Builder("displayString", GraphQLString.type).build(),
        CompiledField.Builder("trackingInfo", TrackingInfo.type)
            .selections(listOf(
                CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
                CompiledField.Builder("requestId", GraphQLID.type.notNull()).build(),
                CompiledFragment.Builder("PinotGamesSdkPageTrackingInfo", listOf("PinotGamesSdkPageTrackingInfo"))
                    .selections(listOf(
                        CompiledField.Builder("gameId", GraphQLID.type).build(),
                        CompiledField.Builder("gameUnifiedEntityId", GraphQLID.type).build()
                    ))
                    .build()
            ))
            .build()
    )

    @JvmStatic
    fun getFields(): List<CompiledSelection> = root
}
