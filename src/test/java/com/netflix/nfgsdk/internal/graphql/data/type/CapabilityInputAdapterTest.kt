/*
 * Writes generated input types through their adapters into MapJsonWriter and compares the
 * resulting maps. The tests show how Optional fields become entries: a present value is written as
 * a nested object, a present null as a null entry, and an absent field as no key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NavigationLevelCollectorAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PresenceStatusAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** PinotCapabilitiesAppIconBillboardEntityTreatmentInput: base and capabilitiesByButton are nested inputs. */
class CapabilityInputAdapterTest {
  /**
   * obj() adapts the adapter to write the value as a JSON object, and root() returns the map the
   * writer built.
   */
  private fun write(value: PresenceStatus): Any? =
      MapJsonWriter().also { PresenceStatusAdapter.obj().toJson(it, CustomScalarAdapters.Empty, value) }.root()

  @Test
  fun writesPresentNestedInputsAsObjectsAndLeavesAbsentOnesOut() {
    assertEquals(
        mapOf("base" to mapOf("canHandleEntityKinds" to emptyList<Any>()), "capabilitiesByButton" to emptyMap<String, Any>()),
        write(PresenceStatus(
            Optional.present(PinotCapabilitiesEntityTreatmentBaseInput(Optional.present(emptyList()))),
            Optional.present(EngagementType()))))
    // Only base is given, as a present null. The other field is left at its default and produces
    // no key, so the map has a single entry.
    assertEquals(
        mapOf("base" to null),
        write(PresenceStatus(base = Optional.present(null))))
  }

  /** PinotCapabilitiesEpisodicPodcastEntityTreatmentInput: a base the caller sets is sent. */
  @Test
  fun writesTheBaseACallerGivesAnEpisodicPodcastTreatment() {
    val base = PinotCapabilitiesEntityTreatmentBaseInput(Optional.present(emptyList()))
    // An empty list that is present still writes its key, here as an empty list inside the nested
    // base object.
    assertEquals(
        mapOf("base" to mapOf("canHandleEntityKinds" to emptyList<Any>())),
        MapJsonWriter().also { NavigationLevelCollectorAdapter.obj().toJson(it, CustomScalarAdapters.Empty, NavigationLevelCollector(Optional.present(base))) }.root())
  }
}
