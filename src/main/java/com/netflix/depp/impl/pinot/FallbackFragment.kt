/*
 * Draws nothing for an element that no handler draws; when a fragment is present it goes to
 * logMetric with the host's action handler, and a null payload does nothing.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.FragmentContext

/** An element no handler draws: the [logMetric] of its fragment (debug builds only). */
@Composable
fun FallbackFragment(context: FragmentContext, payload: i0_2?) {
    payload?.let { logMetric(context.actionHandler, it) }
}
