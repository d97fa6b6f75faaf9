/*
 * Reads and writes a SnapshotLite, aliased here as IdWithTimestamp, as a JSON object with an id
 * string and an untyped createTimestamp. Reading gathers both fields, reports any that are absent,
 * then builds the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite as IdWithTimestamp

object IdWithTimestampAdapter {
  object Adapter : a_2<IdWithTimestamp> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp")

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): IdWithTimestamp {
      var id: String? = null
      var createTimestamp: Any? = null

      // Results 0 and 1 store id and createTimestamp, a repeated field overwrites the earlier
      // value, and any other result ends the loop.
      loop@ while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = b_2.g.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each absent field is passed by name to f_2.a before construction, and id is checked before
      // createTimestamp.
      if (id == null) {
        com.apollographql.apollo.api.f_2.a(reader, "id")
      }
      if (createTimestamp == null) {
        com.apollographql.apollo.api.f_2.a(reader, "createTimestamp")
      }
      return IdWithTimestamp(
          id = id,
          createTimestamp = createTimestamp
      )
    }

    /**
     * Both fields are written in RESPONSE_NAMES order with no null checks, using the same b_2
     * adapters that fromJson reads with.
     */
    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: IdWithTimestamp) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      b_2.g.toJson(writer, customScalarAdapters, value.createTimestamp)
    }
  }
}
