/*
 * Builds the selection lists for the ngpPlayer field, which takes one argument bound to the
 * variable handle. The result has three typed branches: NGPPlayer, which merges five shared
 * fragment lists, and NGPPlayerNotFoundError and NGPPlayerLookupError, which both select
 * __typename, playerId and localizedDescription with its value. Properties are declared
 * leaf-first, because Kotlin initializes them in order and each parent needs its children
 * assigned. diff() returns the single-entry top-level list.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.StringType as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.ID as getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.Query as showBlockPlayerModal

object getClockTicksPerSecond {
  /**
   * All five entries share the NGPPlayer condition, and each brings a list from a different
   * fragment class, so an NGPPlayer result gets the combined fields of all five.
   */
  private val CompositeMetrics: List<w_2> = listOf(
      q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer"))
          .b(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSelections.fields()).a(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer"))
          .b(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceSelections.presence).a(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer"))
          .b(com.netflix.nfgsdk.internal.graphql.data.fragment.d.FriendshipFragment.fields).a(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer"))
          .b(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidence.getFields()).a(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer"))
          .b(com.netflix.nfgsdk.internal.graphql.data.fragment.d.BlockedFragment.fields()).a()
  )

  /**
   * The value list is a separate instance from set, even though both hold the same single value
   * field.
   */
  private val getMetric: List<w_2> = listOf(
      q_2.a_2("value", cancelSession.type).c()
  )

  /**
   * This list and isValid have the same shape but attach different value lists; one serves the
   * not-found branch and the other the lookup-error branch.
   */
  private val diff: List<w_2> = listOf(
      q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
      q_2.a_2("playerId", s_2.b(getAllSnapshotsToSend.type)).c(),
      q_2.a_2("localizedDescription", InputKind.putMetric).d(getMetric).c()
  )

  private val set: List<w_2> = listOf(
      q_2.a_2("value", cancelSession.type).c()
  )

  private val isValid: List<w_2> = listOf(
      q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
      q_2.a_2("playerId", s_2.b(getAllSnapshotsToSend.type)).c(),
      q_2.a_2("localizedDescription", InputKind.putMetric).d(set).c()
  )

  /**
   * equals is the per-type list for the ngpPlayer result. Its order matches the r_2 entries, with
   * __typename first.
   */
  private val equals: List<w_2> = listOf(
      q_2.a_2("__typename", s_2.b(cancelSession.type)).c(),
      r_2.a_2("NGPPlayer", listOf("NGPPlayer")).b(CompositeMetrics).a(),
      r_2.a_2("NGPPlayerNotFoundError", listOf("NGPPlayerNotFoundError")).b(diff).a(),
      r_2.a_2("NGPPlayerLookupError", listOf("NGPPlayerLookupError")).b(isValid).a()
  )

  /**
   * The argument entry is built from showBlockPlayerModal.inputArgument and y_2("handle"), so the
   * value comes from the operation's handle variable rather than a literal.
   */
  private val getMetrics: List<w_2> = listOf(
      q_2.a_2(
          "ngpPlayer", SocialActionSelected.set.putMetric()
      ).b(
          listOf(
              p_2.a_2(
                  showBlockPlayerModal.inputArgument
              ).b(y_2("handle")).a()
          )
      ).d(equals).c()
  )

  /**
   * The same list instance is returned on every call.
   */
  @JvmStatic
  public fun diff(): List<w_2> = getMetrics
}
