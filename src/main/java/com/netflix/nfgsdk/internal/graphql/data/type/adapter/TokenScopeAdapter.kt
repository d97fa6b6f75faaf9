/*
 * Reads a TokenScope from the next JSON string through safeValueOf and writes its rawValue. No
 * field name or object framing is written, so the caller must name the value first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/** The TokenScope enum as its schema string, as TokenScopeWriter sends $tokenScope. */
object TokenScopeAdapter : Adapter<TokenScope> {
  /**
   * !! makes a null result from nextString throw NullPointerException instead of reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenScope =
      TokenScope.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenScope) {
    writer.value(value.rawValue)
  }
}
