/*
 * Forwards to a selection list held by another object through a getter, so each access reads that
 * list afresh and nothing is stored here.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.d.CpuFrequencyMetricsCollectorInitializer1

/**
 * The PinotSectionListPage fragment's selections under the name the home page selections give
 * them; they are `CpuFrequencyMetricsCollectorInitializer1.getMetric`.
 */
object SectionListPageSelections {
  val selections: List<CompiledSelection> get() = CpuFrequencyMetricsCollectorInitializer1.getMetric
}
