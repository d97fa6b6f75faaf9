/*
 * Defines the selection set for an element that carries a display string, logging data and a list
 * of buttons, and exposes it to Java as the static getter putMetric(). putMetric nests
 * loggingFields under loggingData and buttonFields under buttons. Both are declared above it
 * because object properties initialise in textual order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.GamePlayerList
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityLoggingData as getPlayerId
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.HawkinsButtonSelections

public object CpuFrequencyMetricsCollectorInitializer {
  private val loggingFields: List<w_2> = listOf(
    q_2.a_2("impressionToken", StringType.type).c()
  )

  /**
   * Each button gets __typename, and gets the HawkinsButtonSelections.getMetrics() selections only
   * when that name is one of the eleven listed button types. Any other button comes back with
   * __typename alone.
   */
  private val buttonFields: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type)).c(),
    r_2.a_2("PinotButton", listOf("PinotPlaybackButton", "PinotAddToListButton", "PinotPrePostPlayDefaultButton", "PinotPrePostPlayCountdownButton", "PinotPrePostPlayCountdownWithProgressBarButton", "PinotTextWithChevronButton", "PinotHawkinsButton", "PinotCountdownHawkinsButton", "ab67034_PinotArtworkButton", "PinotMessagingHawkinsButton", "AB74220_PinotHawkinsIconButton")).b(HawkinsButtonSelections.getMetrics()).a()
  )

  // Root selection set: display string, logging data and buttons.
  @JvmStatic
  @get:JvmName("putMetric")
  public val putMetric: List<w_2> = listOf(
    q_2.a_2("displayString", StringType.type).c(),
    q_2.a_2("loggingData", getPlayerId.type).d(loggingFields).c(),
    q_2.a_2("buttons", s_2.a(GamePlayerList.type)).d(buttonFields).c()
  )

}
