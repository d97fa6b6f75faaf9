/*
 * Converts ParseError values, their tracking info and an optional games-tracking fragment between
 * JSON and objects. ParseErrorAdapter reads six named fields and hands trackingInfo to
 * TrackingAdapter. TrackingAdapter reads __typename and requestId, then, only if the n_2.b check
 * on the typename passes, rewinds and lets GameIdsAdapter read gameId and gameUnifiedEntityId from
 * the same object. On output TrackingAdapter writes its two fields and adds GameIdsAdapter's
 * fields only when the fragment is present, so reading and writing agree.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

object JSONException {
    /**
     * It is reached only from TrackingAdapter after a rewind, and checks neither field, so either
     * may come back null.
     */
    object GameIdsAdapter : a_2<ParseError.OnPinotGamesSdkPageTrackingInfo> {
        @JvmField
        val NAMES: List<String> = listOf("gameId", "gameUnifiedEntityId")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                ParseError.OnPinotGamesSdkPageTrackingInfo {
            var gameId: String? = null
            var gameUnifiedEntityId: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> gameId = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> gameUnifiedEntityId = b_2.i.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }

            return ParseError.OnPinotGamesSdkPageTrackingInfo(
              gameId = gameId,
              gameUnifiedEntityId = gameUnifiedEntityId
            )
        }

        /**
         * Emits name/value pairs only, with no object boundary, because these fields belong inside
         * the tracking object TrackingAdapter is writing.
         */
        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: ParseError.OnPinotGamesSdkPageTrackingInfo,
        ) {
            writer.name("gameId")
            b_2.i.toJson(writer, customScalarAdapters, value.gameId)
            writer.name("gameUnifiedEntityId")
            b_2.i.toJson(writer, customScalarAdapters, value.gameUnifiedEntityId)
        }
    }

    object ParseErrorAdapter : a_2<ParseError> {
        @JvmField
        val NAMES: List<String> = listOf("expiresTime", "id", "version", "sessionId",
            "displayString", "trackingInfo")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                ParseError {
            // expiresTime is typed Any?, so callers must cast whatever b_2.m produced.
            var expiresTime: Any? = null
            var id: String? = null
            var version: String? = null
            var sessionId: String? = null
            var displayString: String? = null
            var trackingInfo: ParseError.TrackingInfo? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> expiresTime = b_2.m.fromJson(reader, customScalarAdapters)
                    1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    2 -> version = b_2.i.fromJson(reader, customScalarAdapters)
                    3 -> sessionId = b_2.i.fromJson(reader, customScalarAdapters)
                    4 -> displayString = b_2.i.fromJson(reader,
                        customScalarAdapters)
                    5 -> trackingInfo =
                        b_2.b(
                          b_2.c(TrackingAdapter, true)
                        ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only id is checked; expiresTime, version, sessionId, displayString and trackingInfo
            // may all be null in the result.
            if (id == null) {
                 f_2.a(reader, "id")
            }

            return ParseError(
              expiresTime = expiresTime,
              id = id,
              version = version,
              sessionId = sessionId,
              displayString = displayString,
              trackingInfo = trackingInfo
            )
        }

        /**
         * Each field goes through the same adapter as its fromJson branch, in NAMES order, so a
         * written ParseError reads back through the same branches.
         */
        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: ParseError,
        ) {
            writer.name("expiresTime")
            b_2.m.toJson(writer, customScalarAdapters, value.expiresTime)
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
            writer.name("version")
            b_2.i.toJson(writer, customScalarAdapters, value.version)
            writer.name("sessionId")
            b_2.i.toJson(writer, customScalarAdapters, value.sessionId)
            writer.name("displayString")
            b_2.i.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("trackingInfo")
            b_2.b(b_2.c(TrackingAdapter, true)).toJson(writer,
                customScalarAdapters, value.trackingInfo)
        }
    }

    object TrackingAdapter : a_2<ParseError.TrackingInfo> {
        @JvmField
        val NAMES: List<String> = listOf("__typename", "requestId")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                ParseError.TrackingInfo {
            var typename: String? = null
            var requestId: String? = null
            // Starts null and is set only inside the type check below, so it stays null for any
            // typename that fails that check.
            var gameIds: ParseError.OnPinotGamesSdkPageTrackingInfo? =
                null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> requestId = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (typename == null) {
                // Unlike the other required fields, a missing __typename throws right here, before
                // the type check, which takes the typename as an argument.
                throw IllegalStateException("__typename was not found")
            } else {
                // The fragment fields are only read when the type condition matches
                if (
                    n_2.b(
                        n_2.f("PinotGamesSdkPageTrackingInfo"),
                        customScalarAdapters.c, typename, customScalarAdapters.d, null)
                ) {
                    // The first loop may have stopped past fields the fragment needs; rewinding
                    // lets GameIdsAdapter scan the object from its first name.
                    reader.rewind()
                    gameIds = GameIdsAdapter.fromJson(reader, customScalarAdapters)
                }
            }

            // This check runs after the fragment read, so a tracking object with a matching
            // __typename and gameId but no requestId still parses the fragment before requestId
            // reaches f_2.a.
            if (requestId == null) {
                 f_2.a(reader, "requestId")
            }

            return ParseError.TrackingInfo(
              __typename = typename,
              requestId = requestId,
              onPinotGamesSdkPageTrackingInfo = gameIds
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: ParseError.TrackingInfo,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * With onPinotGamesSdkPageTrackingInfo null this writes just __typename and requestId;
         * with it set, gameId and gameUnifiedEntityId follow in the same object.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: ParseError.TrackingInfo,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("requestId")
            b_2.a.toJson(writer, customScalarAdapters, value.requestId)
            if (value.onPinotGamesSdkPageTrackingInfo != null) {
                GameIdsAdapter.toJson(writer, customScalarAdapters, value.onPinotGamesSdkPageTrackingInfo)
            }
        }
    }
}
