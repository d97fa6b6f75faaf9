/*
 * Decodes and encodes Section together with its nested treatment and logging objects.
 * SectionAdapter reads the section's own fields, then uses __typename to choose which
 * type-specific fragment adapter rereads the same object after a rewind. The nested
 * sectionTreatment goes through SectionTreatmentAdapter, which follows the same
 * typename-then-rewind pattern for its three treatment types. Because both of those adapters call
 * rewind, sectionTreatment is read through obj(true), while TrackFeatureAdapter, which never
 * rewinds, is wrapped with a plain obj(). Encoding writes the fixed fields first and then lets
 * each present fragment append its pairs.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as Section
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.SectionTreatment as SectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.LoggingData as TrackFeature
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as StandardTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.BillboardSectionTreatment as BillboardTreatment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as ZeroItemsSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.ServerError as SingleItemSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProcFileReaderParseException as CarouselSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotGallerySection as GallerySection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as ListSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.NextAdapters.NextAdapter as StandardTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BannerInfoAdapters.BannerInfoAdapter as MultiHeadlineTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.IdFieldsAdapter as BillboardTreatmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError.IdFragmentAdapter as ZeroItemsSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RequestResourceLocationType.ServerErrorAdapter as SingleItemSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.DeviceBatteryMetricsCollector1.BatteryLevelAdapter as CarouselSectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntitiesFieldsAdapter.Data as GallerySectionAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityListSectionResponseAdapter.ProcessorsConfAdapter as ListSectionAdapter

object SectionAdapters {
    /**
     * Holds only __typename itself. The treatment data lives in whichever of standard,
     * multiHeadline or billboard matched that type, and the others stay null.
     */
    object SectionTreatmentAdapter : Adapter<SectionTreatment> {
        private val fieldNames: List<String>
                = listOf("__typename")

        /**
         * Rewinds the reader, so it must be handed one that can return to the start of the
         * treatment object, as the obj(true) wrapper in SectionAdapter does.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatment {
            var typename: String? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // checkNotNull throws IllegalStateException with this message when the key is absent.
            // The type name must be known before any fragment can be chosen.
            val `__typename` = checkNotNull(typename) { "__typename was not found" }
            // Each matching fragment re-reads the object from its start
            var `standard`: StandardTreatment? = null
            // Each possibleTypes call names one type, so at most one of these three checks can
            // pass. A __typename of "PinotBillboardSectionTreatment" skips the first two and
            // decodes billboard only, and an unknown type leaves all three null without error.
            if (possibleTypes("PinotStandardSectionTreatment").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                `standard` = StandardTreatmentAdapter.fromJson(reader, customScalarAdapters)
            }

            var `multiHeadline`: MultiHeadlineTreatment? = null
            if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                `multiHeadline` = MultiHeadlineTreatmentAdapter.fromJson(reader, customScalarAdapters)
            }

            var `billboard`: BillboardTreatment? = null
            if (possibleTypes("PinotBillboardSectionTreatment").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                `billboard` = BillboardTreatmentAdapter.fromJson(reader, customScalarAdapters)
            }

            return SectionTreatment(
                typename = `__typename`,
                `standard` = `standard`,
                `multiHeadline` = `multiHeadline`,
                `billboard` = `billboard`
            )
        }

        /**
         * Writes __typename, then delegates to whichever treatment is non-null, so that fragment's
         * pairs land inside the same object. With an unknown type, only __typename is written.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            if (value.standard != null) {
                StandardTreatmentAdapter.toJson(writer, customScalarAdapters, value.standard)
            }
            if (value.multiHeadline != null) {
                MultiHeadlineTreatmentAdapter.toJson(writer, customScalarAdapters, value.multiHeadline)
            }
            if (value.billboard != null) {
                BillboardTreatmentAdapter.toJson(writer, customScalarAdapters, value.billboard)
            }
        }
    }

    /**
     * Reads the optional trackId and feature pair. It never rewinds, which is why SectionAdapter
     * can wrap it in an unbuffered obj().
     */
    object TrackFeatureAdapter : Adapter<TrackFeature> {
    private val fieldNames: List<String>
    = listOf("trackId", "feature")

    /**
     * Returns on the first selectName result other than 0 or 1. An absent value and a JSON null
     * both leave the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackFeature {
        var trackId: Int? = null
        var feature: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return TrackFeature(
                trackId = trackId,
                feature = feature
            )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackFeature) {
        writer.name("trackId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
        writer.name("feature")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
}

    object SectionAdapter : Adapter<Section> {
    private val fieldNames: List<String>
    = listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString",
    "sectionTreatment")

    /**
     * id and sectionId are required, and the other listed fields may be absent or null. This
     * method rewinds the reader, so it needs a reader that can go back to the start of the section
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
        var typename: String? = null
        var id: String? = null
        var sectionId: String? = null
        var version: String? = null
        var loggingData: TrackFeature? = null
        var displayString: String? = null
        var sectionTreatment: SectionTreatment? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null stand for no logging data, and obj() opens and
                // closes the nested object around TrackFeatureAdapter.
                4 -> loggingData = TrackFeatureAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Buffered because SectionTreatmentAdapter rewinds inside this nested value. That
                // rewind goes back to the start of the treatment object, not the section.
                6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fragment selection below depends on this value, so a section without __typename fails
        // here before any fragment is read.
        val `__typename` = checkNotNull(typename) { "__typename was not found" }

        // As with the treatments, each check names one type, so at most one fragment is decoded.
        // For __typename "PinotCarouselSection" only carousel is filled. Each branch that is taken
        // rewinds first so its adapter sees the section's fields from the start.
        var `zeroItems`: ZeroItemsSection? = null
        if (possibleTypes("PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            `zeroItems` = ZeroItemsSectionAdapter.fromJson(reader, customScalarAdapters)
        }

        var `singleItem`: SingleItemSection? = null
        if (possibleTypes("PinotSingleItemSection").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            `singleItem` = SingleItemSectionAdapter.fromJson(reader, customScalarAdapters)
        }

        var `carousel`: CarouselSection? = null
        if (possibleTypes("PinotCarouselSection").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            `carousel` = CarouselSectionAdapter.fromJson(reader, customScalarAdapters)
        }

        var `gallery`: GallerySection? = null
        if (possibleTypes("PinotGallerySection").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            `gallery` = GallerySectionAdapter.fromJson(reader, customScalarAdapters)
        }

        var `list`: ListSection? = null
        if (possibleTypes("PinotListSection").evaluate(customScalarAdapters.falseVariables, `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            `list` = ListSectionAdapter.fromJson(reader, customScalarAdapters)
        }

        // id and sectionId throw through missingField when absent, after any fragment has already
        // been read. The optional fields pass through as null.
        return Section(
            typename = `__typename`,
            id = id ?: missingField(reader, "id"),
            sectionId = sectionId ?: missingField(reader, "sectionId"),
            version = version,
            loggingData = loggingData,
            displayString = displayString,
            sectionTreatment = sectionTreatment,
            `zeroItems` = `zeroItems`,
            `singleItem` = `singleItem`,
            `carousel` = `carousel`,
            `gallery` = `gallery`,
            `list` = `list`
        )
    }

    /**
     * Writes the seven fixed keys in fieldNames order, then appends the pairs of whichever
     * fragment is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("sectionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
        writer.name("version")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("loggingData")
        TrackFeatureAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
        writer.name("displayString")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
        writer.name("sectionTreatment")
        // obj(true) mirrors the read side, and nullable() writes a JSON null when there is no
        // treatment.
        SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
        if (value.zeroItems != null) {
            ZeroItemsSectionAdapter.toJson(writer, customScalarAdapters, value.zeroItems)
        }
        if (value.singleItem != null) {
            SingleItemSectionAdapter.toJson(writer, customScalarAdapters, value.singleItem)
        }
        if (value.carousel != null) {
            CarouselSectionAdapter.toJson(writer, customScalarAdapters, value.carousel)
        }
        if (value.gallery != null) {
            GallerySectionAdapter.toJson(writer, customScalarAdapters, value.gallery)
        }
        if (value.list != null) {
            ListSectionAdapter.toJson(writer, customScalarAdapters, value.list)
        }
    }
}
}
