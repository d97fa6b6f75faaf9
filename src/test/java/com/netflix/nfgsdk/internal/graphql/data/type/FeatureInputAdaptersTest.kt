/*
 * Writes FeatureSetInput and FeaturesInput through their input adapters into a map tree. It covers
 * the three states of the optional base field: given, given as null, and absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FeatureSetInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FeaturesInput_InputAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feature inputs send their section treatment base only when it is given. */
class FeatureInputAdaptersTest {
  /**
   * The helper is generic over the adapter so one function serves both input types. obj() wraps
   * the adapter's writes in a JSON object.
   */
  private fun <T> write(adapter: com.apollographql.apollo.api.Adapter<T>, value: T): Any? =
      MapJsonWriter().also { adapter.obj().toJson(it, CustomScalarAdapters.Empty, value) }.root()

  @Test
  fun baseIsSentOnlyWhenPresent() {
    // The nested base writes only its present field, so maxTotalEntities 12 is the whole inner
    // object.
    val base = NetflixGames(maxTotalEntities = Optional.present(12))
    assertEquals(mapOf("base" to mapOf("maxTotalEntities" to 12)),
        write(FeatureSetInput_InputAdapter, FeatureSetInput(Optional.present(base))))
    assertEquals(mapOf("base" to null), write(FeaturesInput_InputAdapter, FeaturesInput(Optional.present(null))))
    // A default FeaturesInput leaves base absent, which gives an empty map rather than an entry
    // holding null.
    assertEquals(emptyMap<String, Any?>(), write(FeaturesInput_InputAdapter, FeaturesInput()))
  }
}
