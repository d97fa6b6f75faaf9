/*
 * Converts BannerInfo between JSON and Kotlin objects using four nested Apollo adapters.
 * BannerInfoAdapter reads the top-level fields and passes each orientationMetadata element to
 * OrientationAdapter and the banner object to ArtworkAdapter, which passes artwork to UrlAdapter.
 * Each fromJson gathers fields into local nullables inside a loop and then builds the value,
 * calling missingField (which throws) when a required field never arrived. Each toJson writes its
 * fields in the same order as its RESPONSE_NAMES list, and obj() opens and closes the nested
 * objects around them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as ScreenOrientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotOrientation_ResponseAdapter as ScreenOrientationAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as BannerInfo
import p3.f_2
import p3.g_2
import com.apollographql.apollo.api.g0

object BannerInfoAdapters {
    object BannerInfoAdapter : Adapter<BannerInfo> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): BannerInfo {
            // The locals start as null, meaning "not seen yet". If a key appears twice, the later
            // value wins, because each branch simply overwrites.
            var id: String? = null
            var headline: String? = null
            var subHeadline: String? = null
            var orientationMetadata: List<BannerInfo.OrientationMetadatum?>? = null
            var banner: BannerInfo.Banner? = null
            // Each branch number is the position of a name in RESPONSE_NAMES, so the list and the
            // branches must stay in the same order. Any other result leaves the loop, and the
            // object is built from whatever was collected.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Read the chain from the inside out: obj() reads one element object, the
                    // inner nullable() lets an element be JSON null, list() reads the array, and
                    // the outer nullable() lets the whole field be null. For example, [null,
                    // {"orientation":…,"showGradient":true}] gives a two-element list whose first
                    // entry is null.
                    3 -> orientationMetadata = OrientationAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    4 -> banner = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is required. {"id":"a"} alone yields a BannerInfo with the other four
            // properties null, while a response without id makes missingField throw.
            return BannerInfo(
                id = id ?: missingField(reader, "id"),
                headline = headline,
                subHeadline = subHeadline,
                orientationMetadata = orientationMetadata,
                banner = banner
            )
        }

        /**
         * Each value must be wrapped in the same adapter chain that fromJson uses, so that a
         * written value reads back unchanged.
         */
        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: BannerInfo
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("headline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
            writer.name("subHeadline")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
            writer.name("orientationMetadata")
            OrientationAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
            writer.name("banner")
            ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")
    }

    object OrientationAdapter : Adapter<BannerInfo.OrientationMetadatum> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): BannerInfo.OrientationMetadatum {
            var orientation: ScreenOrientation? = null
            var showGradient: Boolean? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> orientation = ScreenOrientationAdapter.fromJson(reader, customScalarAdapters)
                    1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, so an element object missing orientation or showGradient
            // makes missingField throw. A whole element that is JSON null never reaches this
            // point, because the nullable() wrapper in BannerInfoAdapter accepts it.
            return BannerInfo.OrientationMetadatum(
                orientation = orientation ?: missingField(reader, "orientation"),
                showGradient = showGradient ?: missingField(reader, "showGradient")
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: BannerInfo.OrientationMetadatum
        ) {
            writer.name("orientation")
            ScreenOrientationAdapter.toJson(writer, customScalarAdapters, value.orientation)
            writer.name("showGradient")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
        }

        val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")
    }

    object ArtworkAdapter : Adapter<BannerInfo.Banner> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): BannerInfo.Banner {
            var artwork: BannerInfo.Artwork? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // artwork is optional here, and banner is also optional in BannerInfoAdapter.
                    // Code that wants the URL therefore has to check banner, artwork and url in
                    // turn.
                    0 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return BannerInfo.Banner(
                artwork = artwork
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: BannerInfo.Banner
        ) {
            writer.name("artwork")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }

        val RESPONSE_NAMES: List<String> = listOf("artwork")
    }

    object UrlAdapter : Adapter<BannerInfo.Artwork> {
        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): BannerInfo.Artwork {
            var url: String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    // A JSON null url and an absent url both leave url null, so the two cases
                    // cannot be told apart after reading.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return BannerInfo.Artwork(
                url = url
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: BannerInfo.Artwork
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }

        val RESPONSE_NAMES: List<String> = listOf("url")
    }
}
