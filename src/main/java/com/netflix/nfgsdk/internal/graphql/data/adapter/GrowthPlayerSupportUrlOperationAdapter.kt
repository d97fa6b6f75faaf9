/*
 * Converts the growth-player support-URL mutation's response to and from its model. Data reads the
 * optional growthPlayerSupportUrl object through a wrapped GrowthPlayerSupportUrl adapter, which
 * reads the url field with b_2.m. Each toJson writes fields in the order its fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation as GrowthPlayerSupportUrlOperation
import p3.f_2
import p3.g_2

object GrowthPlayerSupportUrlOperationAdapter {

    object GrowthPlayerSupportUrl : Adapter<GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl> {
        val RESPONSE_NAMES: List<String> = listOf("url")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl {
            // url is held as Any?, the type b_2.m's result is stored in; an absent url is not an
            // error and leaves it null.
            var url: Any? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> url = b_2.m.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl(
                url
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl
        ) {
            writer.name("url")
            b_2.m.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object Data : Adapter<GrowthPlayerSupportUrlOperation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("growthPlayerSupportUrl")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): GrowthPlayerSupportUrlOperation.Data {
            var growthPlayerSupportUrl: GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl? = null
            while(true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // Unlike DeleteSlotOperationAdapter, the object adapter here comes from
                    // b_2.d(..., false, 1, null) rather than b_2.c(..., true); the result is cast
                    // to the nullable type, and an absent field leaves Data holding null.
                    0 -> growthPlayerSupportUrl = b_2.b(b_2.d(
                        GrowthPlayerSupportUrl, false, 1, null
                    )).fromJson(reader, customScalarAdapters) as GrowthPlayerSupportUrlOperation.GrowthPlayerSupportUrl?
                    else -> break
                }
            }
            return GrowthPlayerSupportUrlOperation.Data(
                growthPlayerSupportUrl
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: GrowthPlayerSupportUrlOperation.Data
        ) {
            writer.name("growthPlayerSupportUrl")
            // Writing builds the same wrapper as fromJson, so the value is written in the shape it
            // is read.
            b_2.b(b_2.d(GrowthPlayerSupportUrl, false, 1, null))
                .toJson(writer, customScalarAdapters, value.growthPlayerSupportUrl)
        }
    }
}
