/*
 * Converts InterfaceProxy values, with their logging data and buttons, between JSON and objects,
 * one adapter object per type. InterfaceProxyAdapter reads displayString, loggingData and buttons,
 * hands loggingData to LoggingDataAdapter and each button to TrackingMetricAdapter through the b_2
 * wrapper chains, and toJson writes the same names in the same order. TrackingMetricAdapter reads
 * a button's __typename, then rewinds and lets ButtonFragmentAdapter read the same JSON object, so
 * one object feeds both. The adapters hold no state beyond constant NAMES lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.f_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPlayGameBillboardEntityTreatment as InterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.fragment.ButtonFragmentAdapters as TrackingFragmentAdapters

object InterfaceProxyHelper {
    object TrackingMetricAdapter : a_2<InterfaceProxy.Button> {
        /**
         * Each entry's position is the number its when branch in the read loop tests, so
         * reordering this list means renumbering the branches.
         */
        @JvmField
        val NAMES: List<String> = listOf("__typename")

        @JvmField
        val FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                InterfaceProxy.Button = read(reader, customScalarAdapters)

        /**
         * selectName yields the index of the next name in NAMES, and any other result ends the
         * loop; the reader is expected to be inside the button object already.
         */
        fun read(reader: JsonReader, customScalarAdapters: z_2): InterfaceProxy.Button {
            var typename: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read again from the start of the same object
            reader.rewind()
            // No type check guards this call, so the fragment is read for every button, and the
            // __typename check below runs only after it.
            val tracking = TrackingFragmentAdapters.ButtonFragmentAdapter.fromJson(reader, customScalarAdapters)

            if (typename == null) {
                 f_2.a(reader, "__typename")
            }

            return InterfaceProxy.Button(
              __typename = typename,
              pinotButton = tracking
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: InterfaceProxy.Button,
        ) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes __typename first and then lets ButtonFragmentAdapter add its fields to the same
         * object; neither step opens or closes an object, so the caller must.
         */
        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: InterfaceProxy.Button,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            TrackingFragmentAdapters.ButtonFragmentAdapter.toJson(writer, customScalarAdapters,
                value.pinotButton)
        }
    }

    object LoggingDataAdapter : a_2<InterfaceProxy.LoggingData> {
        @JvmField
        val NAMES: List<String> = listOf("impressionToken")

        @JvmField
        val FLAGS: Int = 8

        /**
         * Nothing is checked after the loop, so impressionToken stays null when the name never
         * appears.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                InterfaceProxy.LoggingData {
            var impressionToken: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> impressionToken = b_2.i.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }

            return InterfaceProxy.LoggingData(
              impressionToken = impressionToken
            )
        }

        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: InterfaceProxy.LoggingData,
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: InterfaceProxy.LoggingData,
        ) {
            writer.name("impressionToken")
            b_2.i.toJson(writer, customScalarAdapters, value.impressionToken)
        }

    }

    object InterfaceProxyAdapter : a_2<InterfaceProxy> {
        @JvmField
        val NAMES: List<String> = listOf("displayString", "loggingData", "buttons")

        @JvmField
        val FLAGS: Int = 8

        /**
         * None of the three fields is checked afterwards, so an object holding only displayString
         * yields loggingData and buttons as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: z_2):
                InterfaceProxy {
            var displayString: String? = null
            var loggingData: InterfaceProxy.LoggingData? = null
            var buttons: List<InterfaceProxy.Button?>? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> displayString = b_2.i.fromJson(reader, customScalarAdapters)
                    1 -> loggingData =
                        b_2.b(
                          b_2.c(LoggingDataAdapter, false)
                        ).fromJson(reader, customScalarAdapters)
                    // buttons wraps TrackingMetricAdapter with the flag true, while loggingData
                    // uses false; toJson below repeats these exact chains, and the two must stay
                    // identical for a written value to read back.
                    2 -> buttons =
                        b_2.b(
                          b_2.a(
                            b_2.b(
                              b_2.c(
                                TrackingMetricAdapter,
                                true
                              )
                            )
                          )
                        ).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return InterfaceProxy(
              displayString = displayString,
              loggingData = loggingData,
              buttons = buttons
            )
        }

        /**
         * The adapter for each name is called whatever the value, in the same order as NAMES.
         */
        override fun toJson(
            writer: ResponseWriter,
            customScalarAdapters: z_2,
            value: InterfaceProxy,
        ) {
            writer.name("displayString")
            b_2.i.toJson(writer, customScalarAdapters, value.displayString)
            writer.name("loggingData")
            b_2.b(b_2.c(LoggingDataAdapter, false)).toJson(writer,
                customScalarAdapters, value.loggingData)
            writer.name("buttons")
            b_2.b(
              b_2.a(
                b_2.b(
                  b_2.c(
                    TrackingMetricAdapter,
                    true
                  )
                )
              )
            ).toJson(writer, customScalarAdapters, value.buttons)
        }
    }
}
