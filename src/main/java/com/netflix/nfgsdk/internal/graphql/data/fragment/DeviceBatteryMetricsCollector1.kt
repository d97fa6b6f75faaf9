/*
 * Reads and writes the type aliased as BatteryLevel, whose optional "entities" object carries a
 * __typename plus the connection fields handled in DeviceBatteryMetricsCollector.
 * BatteryLevelAdapter passes "entities" through a buffered wrapper to EntitiesAdapter.
 * EntitiesAdapter reads __typename, rewinds, and lets DeviceBatteryMetricsAdapter parse the same
 * object into pinotEntityConnection. Writing follows the same path in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReaderParseException as BatteryLevel

@Suppress("unused")
object DeviceBatteryMetricsCollector1 {

    /**
     * Splits one JSON object into a __typename and the connection data taken from the same fields.
     */
    object EntitiesAdapter: Adapter<BatteryLevel.Entities> {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): BatteryLevel.Entities {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read again from the start of the object
            reader.rewind()
            // Rewinding needs the buffered reader that BatteryLevelAdapter supplies through
            // obj(true). This call fails through missingField if totalCount or pageInfo is absent
            // from the entities object.
            val metrics = DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.fromJson(reader, customScalarAdapters)
      // A missing "__typename" fails here, after the connection fields have already been parsed.
      @Suppress("NAME_SHADOWING")
      return BatteryLevel.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = metrics
      )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BatteryLevel.Entities
        ) {
      writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The connection fields are written into the same JSON object right after
            // "__typename", with no braces of their own.
            DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
        }
    }

    object BatteryLevelAdapter: Adapter<BatteryLevel> {

        @JvmField
        val RESPONSE_NAMES = listOf("entities")

        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): BatteryLevel {
            // If "entities" is absent or null, the result is BatteryLevel(entities=null); no field
            // of this type is required.
            var entities: BatteryLevel.Entities? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The obj(true) buffering is what lets EntitiesAdapter rewind; dropping it
                    // would break the second read of the same object.
                    0 -> entities = EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            @Suppress("NAME_SHADOWING")
            return BatteryLevel(
        entities = entities
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BatteryLevel
        ) {
      writer.name("entities")
            EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
        }
    }
}
