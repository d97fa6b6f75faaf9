package com.netflix.depp.impl.tracking

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Composable
fun rememberMetricTracker(state: LazyListState): MetricTracker {
  // Tracking is based on item visibility only
  val predicate = setOf<MetricPredicate>(ItemVisibility())
  return remember {
    MetricTrackerImpl(state, predicate)
  }
}

fun <T : Any> Modifier.metricTrackingModifier(
  item: T,
  tracker: MetricTracker,
  onChange: (T) -> Unit,
): Modifier {
  // composed gives each modified element its own remembered scope and effect.
  return composed {
    trackMetric(item, tracker, onChange, this)
  }
}

@Composable
private fun <T : Any> trackMetric(
  item: T,
  tracker: MetricTracker,
  onChange: (T) -> Unit,
  modifier: Modifier,
): Modifier {

  // This scope is local to the current composition/item being tracked
  val scope = rememberCoroutineScope()

  // Collects the tracker's changes and invokes onChange when the changed item is this item
  DisposableEffect(item) {
    // Collects from here on, before the item is first positioned: the flow keeps no replay.
    val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
      tracker.changes()
        .collect {
          // The changes flow is shared by every tracked item, so only this item's emission counts.
          if (item == it) {
            onChange(item)
          }
        }
    }

    MetricDisposable(job)
  }

  // Hands the item to the tracker whenever it is positioned in the layout
  return modifier.onGloballyPositioned { coordinates ->
    scope.launch {
      // The coroutine may run after the node has left the layout.
      if (!coordinates.isAttached) {
        return@launch
      }

      // Called on every reposition, including each scroll; the tracker ignores items it already
      // tracked.
      tracker.track(item)
    }
  }
}
