/*
 * Serializes an onEndSession value into request JSON as up to seven optional fields, one if block
 * per field, and refuses to deserialize. Each block checks for Present, writes the key, then hands
 * the Optional to an adapter chain: setImp for capabilitiesBySection, Adapters.k for the two count
 * fields and Adapters.l for the four capability flags. Key order in the output follows the block
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPageBaseInput as onEndSession
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSectionsInput_InputAdapter as setImp

object LoggingSchema : Adapter<onEndSession> {
    /**
     * Always fails with IllegalStateException, so this type is only ever written.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onEndSession {
      error("Input type used in output position")
    }
  
    /**
     * No beginObject or endObject is issued here, so the caller owns the enclosing object; when
     * every field is absent, that object ends up empty.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: onEndSession) {
      if (value.capabilitiesBySection is Optional.Present) {
        writer.name("capabilitiesBySection")
        // The Optional itself is passed on rather than its unwrapped value, so the chain built by
        // Adapters.e receives the Present wrapper.
        Adapters.e(Adapters.b(Adapters.d(setImp, false))).toJson(writer, customScalarAdapters, value.capabilitiesBySection as Optional.Present)
      }
      if (value.maxTotalSections is Optional.Present) {
        writer.name("maxTotalSections")
        Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.maxTotalSections as Optional.Present)
      }
      if (value.viewportWidthInBoxshots is Optional.Present) {
        writer.name("viewportWidthInBoxshots")
        Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.viewportWidthInBoxshots as Optional.Present)
      }
      if (value.canSupportForcedRefresh is Optional.Present) {
        writer.name("canSupportForcedRefresh")
        Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.canSupportForcedRefresh as Optional.Present)
      }
      if (value.canHandlePlayingCloudGames is Optional.Present) {
        writer.name("canHandlePlayingCloudGames")
        Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.canHandlePlayingCloudGames as Optional.Present)
      }
      if (value.canHandlePlayingLiveOnChannelEvents is Optional.Present) {
        writer.name("canHandlePlayingLiveOnChannelEvents")
        Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.canHandlePlayingLiveOnChannelEvents as Optional.Present)
      }
      if (value.canHandleLiveOnChannelEventState is Optional.Present) {
        writer.name("canHandleLiveOnChannelEventState")
        Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.canHandleLiveOnChannelEventState as Optional.Present)
      }
    }
  }
