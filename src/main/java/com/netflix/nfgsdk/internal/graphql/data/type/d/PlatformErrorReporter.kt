/*
 * Writes an EventListener input object as request JSON and throws IllegalStateException if asked
 * to parse one. Only the base field is written, and only when it is Optional.Present. It goes
 * through AuthTypeAdapter, so Present(null) becomes "base": null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener
import com.netflix.nfgsdk.internal.graphql.data.type.d.AuthTypeAdapter as addPendingContexts

object PlatformErrorReporter : Adapter<EventListener> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventListener {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EventListener
  ) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // addPendingContexts is the alias of AuthTypeAdapter, and obj() puts braces around its
      // output.
      addPendingContexts.obj().nullable().present()
          .toJson(writer, customScalarAdapters, base)
    }
  }
}
