/*
 * Serializes the aliased input type to JSON as one guestPlayerId string field; reading it back is
 * not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_ClaimGuestInput as AchievementNotificationShown
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AchievementNotificationShownAdapter : Adapter<AchievementNotificationShown> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementNotificationShown {
        // Input objects are only sent, never read, so any attempt to decode one fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AchievementNotificationShown,
    ) {
        // Written with no Present check because the member is not an Optional, and StringAdapter
        // takes a non-null String, so this key is always emitted.
        writer.name("guestPlayerId")
        StringAdapter.toJson(writer, customScalarAdapters, value.guestPlayerId)
    }
}
