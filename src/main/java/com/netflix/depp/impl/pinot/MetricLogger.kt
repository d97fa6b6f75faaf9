/*
 * When isDebugEnabled() is true, draws text with the page data's simple class name, and then the
 * action on a new line after ">" if one is given.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ActionHandler
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.mediaclient.Log.isDebugEnabled

@Composable
fun logMetric(
  actionHandler: ActionHandler,
  pageData: i0_2,
  action: String? = null,
) {
  if (isDebugEnabled()) {
    // mapNotNull drops a null action, so class Home with action "play" shows "Home\n>play", while
    // no action shows just "Home".
    Text(
      listOf(
        pageData::class.java.simpleName,
        action,
      ).mapNotNull { it }.joinToString("\n>")
    )
  }
}
