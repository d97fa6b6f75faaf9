/*
 * Serializes the EngagementType input, which holds one optional member per button kind, into a
 * flat set of JSON fields. Each of its ten members is checked for Optional.Present and, when
 * present, written under its own key as a nested object through obj().nullable().present() on a
 * dedicated adapter. Absent members produce no key, and Present(null) produces an explicit null.
 * ClockTicksPerSecondAdapter uses this adapter for its capabilitiesByButton field and adds the
 * outer braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FirebaseCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityServiceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryUiAgent
import com.netflix.nfgsdk.internal.graphql.data.type.Callback
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPrePostPlayDefaultButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsButtonInput
import com.netflix.nfgsdk.internal.graphql.data.type.EventListener
import com.netflix.nfgsdk.internal.graphql.data.type.AuthTypeMetricInput
import com.netflix.nfgsdk.internal.graphql.data.type.Ab67034_PinotCapabilitiesArtworkButtonInput

object EngagementTypeAdapter : Adapter<EngagementType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementType {
        // Never used to read responses; any decode attempt is a programming error and throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementType) {
        if (value.playback is Optional.Present) {
            // JSON keys carry a pinot prefix that the Kotlin property names lack, so playback is
            // sent as pinotPlayback; a rename must keep property and key in step.
            writer.name("pinotPlayback")
            NetflixTraceStatus.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.playback as Optional.Present<FirebaseCredentials?>))
        }
        if (value.addToList is Optional.Present) {
            writer.name("pinotAddToList")
            PlayerIdentityServiceStatusAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.addToList as Optional.Present<PlayerIdentityServiceStatus?>))
        }
        // Example: if only textWithChevron is Present(null), the output holds exactly one key,
        // pinotTextWithChevron, with value null.
        if (value.textWithChevron is Optional.Present) {
            writer.name("pinotTextWithChevron")
            AddedMultipleContexs.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.textWithChevron as Optional.Present<DiscoveryUiAgent?>))
        }
        // Keys are written in the order of these blocks, whatever order the members were set in.
        if (value.prePostPlayCountdown is Optional.Present) {
            writer.name("pinotPrePostPlayCountdown")
            TimingEvent.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.prePostPlayCountdown as Optional.Present<Callback?>))
        }
        if (value.prePostPlayCountdownWithProgressBar is Optional.Present) {
            writer.name("pinotPrePostPlayCountdownWithProgressBar")
            PrePostPlayCountdownWithProgressBarButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.prePostPlayCountdownWithProgressBar as Optional.Present<PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput?>))
        }
        if (value.prePostPlayDefault is Optional.Present) {
            writer.name("pinotPrePostPlayDefault")
            PrePostPlayDefaultButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.prePostPlayDefault as Optional.Present<PinotCapabilitiesPrePostPlayDefaultButtonInput?>))
        }
        if (value.hawkins is Optional.Present) {
            writer.name("pinotHawkins")
            HawkinsButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.hawkins as Optional.Present<PinotCapabilitiesHawkinsButtonInput?>))
        }
        // The cast's generic argument is erased at runtime, so the EventListener payload type is
        // enforced only by the property's declared type and not by this cast.
        if (value.countdownHawkins is Optional.Present) {
            writer.name("pinotCountdownHawkins")
            PlatformErrorReporter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.countdownHawkins as Optional.Present<EventListener?>))
        }
        if (value.hawkinsIcon is Optional.Present) {
            // This key carries an ab74220_ prefix that the property name hawkinsIcon does not.
            writer.name("ab74220_pinotHawkinsIcon")
            HawkinsIconButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
                (value.hawkinsIcon as Optional.Present<AuthTypeMetricInput?>))
        }
        if (value.artwork is Optional.Present) {
            // Likewise the key here keeps an ab67034_ prefix absent from the property name
            // artwork.
            writer.name("ab67034_pinotArtwork")
            StatefulSystemMetricsCollector.obj().nullable().present().toJson(writer,
                customScalarAdapters, (value.artwork as Optional.Present<Ab67034_PinotCapabilitiesArtworkButtonInput?>))
        }
    }
}
