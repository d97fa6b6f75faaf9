/*
 * Serializes the aliased input type as one required playerId string field, with no Optional check;
 * decoding always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_AddPlayerBlockInput as SocialFriendshipStatusUpdated
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SocialFriendshipStatusUpdatedAdapter : Adapter<SocialFriendshipStatusUpdated> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialFriendshipStatusUpdated {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialFriendshipStatusUpdated,
    ) {
        // Emitted unconditionally, since StringAdapter takes a non-null String and the member is
        // not wrapped in Optional.
        writer.name("playerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
}
