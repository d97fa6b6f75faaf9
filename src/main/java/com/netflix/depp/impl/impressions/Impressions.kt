/*
 * Gives lazy-list impression tracking its own names on top of the metric tracker.
 * rememberImpressionTracker gets a tracker for the list's state, and trackImpression adds that
 * tracker's modifier for one item key, so onSeen is called once with that key.
 */
package com.netflix.depp.impl.impressions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.tracking.MetricTracker
import com.netflix.depp.impl.tracking.metricTrackingModifier
import com.netflix.depp.impl.tracking.rememberMetricTracker

/** The impression tracker of a lazy list: the [MetricTracker] of its items' visibility. */
typealias ImpressionTracker = MetricTracker

@Composable
fun rememberImpressionTracker(state: LazyListState): ImpressionTracker = rememberMetricTracker(state)

/** [modifier] reporting, once, the item of lazy-list [key] seen by [tracker] to [onSeen]. */
fun trackImpression(modifier: Modifier, key: Any, tracker: ImpressionTracker, onSeen: (Any) -> Unit): Modifier =
    modifier.metricTrackingModifier(key, tracker, onSeen)
