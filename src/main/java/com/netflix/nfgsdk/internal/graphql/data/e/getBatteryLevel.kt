/*
 * Builds the selection lists for ngpCurrentPlayer, then privacySettings, then settings, where each
 * settings item carries id and scope. diff() returns the top-level list. Kotlin initializes object
 * properties in declaration order, so each child list is declared before the parent whose .d(...)
 * takes it.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend

object getBatteryLevel {
  private val getMetric: List<w_2> = listOf(
      q_2.a_2("id", s_2.b(getAllSnapshotsToSend.type)).c(),
      q_2.a_2("scope", s_2.b(SocialPresentActionSheetStart.type)).c()
  )

  /**
   * Unlike the other fields here, settings wraps its type with s_2.a rather than s_2.b.
   */
  private val set: List<w_2> = listOf(
      q_2.a_2("settings", s_2.a(SocialRemoveFriendEnd.type)).d(getMetric).c()
  )

  private val putMetric: List<w_2> = listOf(
      q_2.a_2("privacySettings", s_2.b(SocialRemoveFriendStart.type)).d(set).c()
  )

  private val diff: List<w_2> = listOf(
      q_2.a_2("ngpCurrentPlayer", KidsMode.putMetric.CompositeMetrics).d(putMetric).c()
  )

  @JvmStatic
  public fun diff(): List<w_2> = diff
}
