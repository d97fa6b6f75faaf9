/*
 * Writes a PinotCapabilitiesBySectionTreatmentInput through the Platform adapter into a map tree.
 * Each present treatment must become a nested object holding its base, and treatments left unset
 * must not appear.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.d.Platform
import org.junit.Assert.assertEquals
import org.junit.Test

/** PinotCapabilitiesBySectionTreatmentInput: each section treatment is a nested input whose base is written by its own adapter. */
class SectionTreatmentCapabilitiesAdapterTest {
  @Test
  fun writesEachPresentSectionTreatmentWithItsBase() {
    // Two treatments are set. The banner has a base with maxTotalEntities 3, and the extra-small
    // one has an explicit null base, which is expected to be written as "base": null.
    val value = PinotCapabilitiesBySectionTreatmentInput(
        pinotBanner = Optional.present(PinotCapabilitiesBannerSectionTreatmentInput(Optional.present(NetflixGames(maxTotalEntities = Optional.present(3))))),
        pinotExtraSmall = Optional.present(PinotCapabilitiesExtraSmallSectionTreatmentInput(Optional.Present(null))))
    // obj() wraps the Platform adapter's writes in a JSON object, and root() returns that object
    // as nested maps.
    val json = MapJsonWriter().also { Platform.obj().toJson(it, CustomScalarAdapters.Empty, value) }.root()
    assertEquals(
        mapOf("pinotBanner" to mapOf("base" to mapOf("maxTotalEntities" to 3)), "pinotExtraSmall" to mapOf("base" to null)),
        json)
  }
}
