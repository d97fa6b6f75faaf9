/*
 * Converts the entities fragment between JSON and its Kotlin form using Apollo adapters. Data
 * reads the optional "entities" object and passes it to Entities. Entities reads "__typename",
 * then rewinds so a nested fragment adapter can parse the same object again into
 * pinotEntityConnection. Writing follows the same order: "__typename" first, then the nested
 * adapter's fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection as EntitiesFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetricsCollector as EntityDetailsAdapter

public object EntitiesFieldsAdapter {
  public object Entities : Adapter<EntitiesFields.Entities> {
    /**
     * selectName returns each name's index in this list, so the list order decides which when
     * branch runs.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EntitiesFields.Entities {
      var __typename: String? = null
      // Reads names until selectName returns an index outside the list, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are in the same object, so it is read again from the start
      reader.rewind()
      val entityDetails =
          EntityDetailsAdapter.DeviceBatteryMetricsAdapter.fromJson(reader, customScalarAdapters)
      return EntitiesFields.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = entityDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesFields.Entities,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested adapter writes its fields into the same JSON object, right after __typename,
      // without opening a new one.
      EntityDetailsAdapter.DeviceBatteryMetricsAdapter.toJson(writer,
          customScalarAdapters, value.pinotEntityConnection)
    }
  }

  public object Data : Adapter<EntitiesFields> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "entities",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EntitiesFields {
      var entities: EntitiesFields.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which the rewind in Entities.fromJson needs; nullable()
          // turns JSON null into null.
          0 -> entities =
              Entities.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // entities stays null when the field is absent or null.
      return EntitiesFields(
        entities = entities
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesFields,
    ) {
      writer.name("entities")
      Entities.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }
}
