package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import json.JsonReader
import json.JsonWriter

object EngagementTypeAdapter : Adapter<EngagementType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementType {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Every field is optional and checked separately, so any subset, including none, can be sent;
     * an Absent field writes neither name nor value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementType) {
        if (value.pinotPlayback is Optional.Present) {
            // Each key string must match the schema field exactly, because the server matches
            // input fields by name.
            writer.name("pinotPlayback")
            // The cast runs only after the Present check; present() takes an Optional.Present, so
            // dropping the check would throw on Absent.
            NetflixTraceStatus.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotPlayback as Optional.Present))
        }
        if (value.pinotAddToList is Optional.Present) {
            writer.name("pinotAddToList")
            PinotAddToListAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotAddToList as Optional.Present))
        }
        if (value.pinotTextWithChevron is Optional.Present) {
            writer.name("pinotTextWithChevron")
            AddedMultipleContexs.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotTextWithChevron as Optional.Present))
        }
        if (value.pinotPrePostPlayCountdown is Optional.Present) {
            writer.name("pinotPrePostPlayCountdown")
            TimingEvent.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotPrePostPlayCountdown as Optional.Present))
        }
        if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present) {
            writer.name("pinotPrePostPlayCountdownWithProgressBar")
            SampleEvent.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotPrePostPlayCountdownWithProgressBar as Optional.Present))
        }
        if (value.pinotPrePostPlayDefault is Optional.Present) {
            writer.name("pinotPrePostPlayDefault")
            SampleEventArgs.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotPrePostPlayDefault as Optional.Present))
        }
        if (value.pinotHawkins is Optional.Present) {
            writer.name("pinotHawkins")
            Data.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotHawkins as Optional.Present))
        }
        if (value.pinotCountdownHawkins is Optional.Present) {
            writer.name("pinotCountdownHawkins")
            PlatformErrorReporter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.pinotCountdownHawkins as Optional.Present))
        }
        // Keys with an ab prefix are written verbatim, prefix and underscore included.
        if (value.ab74220_pinotHawkinsIcon is Optional.Present) {
            writer.name("ab74220_pinotHawkinsIcon")
            PinotHawkinsIconAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.ab74220_pinotHawkinsIcon as Optional.Present))
        }
        // Like the rest, this value goes through obj() and nullable(), so a Present null is
        // written as JSON null rather than an object.
        if (value.ab67034_pinotArtwork is Optional.Present) {
            writer.name("ab67034_pinotArtwork")
            StatefulSystemMetricsCollector.obj().nullable().present().toJson(writer,
                customScalarAdapters, (value.ab67034_pinotArtwork as Optional.Present))
        }
    }
}
