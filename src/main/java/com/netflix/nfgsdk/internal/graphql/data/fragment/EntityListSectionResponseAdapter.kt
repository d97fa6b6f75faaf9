/*
 * Converts an entity-list section between JSON and PinotListSection objects, imported here under
 * the alias EntityListSection. The outer adapter reads and writes only the entities key and hands
 * that key's body to DiffAdapter. DiffAdapter takes the __typename key and then passes the same
 * reader or writer on to DeviceBatteryMetricsAdapter for the rest of the entity connection.
 * Reading and writing visit the fields in the same order, so the two sides must be changed
 * together.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.z_2
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as EntityListSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetricsCollector as PinotEntityConnectionResponseAdapter

object EntityListSectionResponseAdapter {
  object ProcessorsConfAdapter : a_2<EntityListSection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entities",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): EntityListSection {
      var entities: EntityListSection.Entities? = null
      loop@ while(true) {
        // Case numbers match positions in RESPONSE_NAMES, and any other result ends the loop; if
        // the entities key never appears, entities stays null.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            entities = b_2.b(b_2.c(DiffAdapter, true)).fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return EntityListSection(
        entities = entities
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: EntityListSection
    ) {
      writer.name("entities")
      b_2.b(b_2.c(DiffAdapter, true)).toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object DiffAdapter : a_2<EntityListSection.Entities> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): EntityListSection.Entities {
      var typename: String? = null
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      // This call must stay between the typename loop and the delegated parse below, because both
      // read from the same reader.
      reader.f()
      val metrics = PinotEntityConnectionResponseAdapter.DeviceBatteryMetricsAdapter.fromJson(reader, customScalarAdapters)

      // typename is non-nullable in Entities, so a missing __typename is handed to the fallback
      // call on the reader rather than stored as null.
      return EntityListSection.Entities(
          typename = typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          pinotEntityConnection = metrics
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: EntityListSection.Entities
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // Connection fields are written straight after __typename with no key of their own, matching
      // how fromJson passes the same reader to this adapter without reading a name first.
      PinotEntityConnectionResponseAdapter.DeviceBatteryMetricsAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }
}
