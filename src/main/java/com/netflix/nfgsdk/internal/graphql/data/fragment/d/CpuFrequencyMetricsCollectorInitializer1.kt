/*
 * Defines the selection set for a section list page: the page's __typename, SessionInfo fields for
 * fifteen listed page types, and a paginated sections connection. getMetric is the public root and
 * reaches the private lists in a chain: connectionFields sits under sections, with edgeFields and
 * pageInfoFields beneath it, so each list is declared above the one that reads it. The arguments
 * of sections come from request variables instead of fixed values, so one selection serves every
 * page.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.p_2
import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.apollographql.apollo.api.y_2
import com.netflix.nfgsdk.internal.graphql.data.type.Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.SectionEdgeType as isLocked
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.SectionConnectionType as unlockAchievement
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SessionInfo

public object CpuFrequencyMetricsCollectorInitializer1 {
  /**
   * The condition names a single type, PinotSectionEdge. SectionEdgeFragment.edgeFields therefore
   * apply only to edges of exactly that type, and any other edge yields just __typename.
   */
  private val edgeFields: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type)).c(),
    r_2.a_2("PinotSectionEdge", listOf("PinotSectionEdge")).b(SectionEdgeFragment.edgeFields).a()
  )

  /**
   * Unlike the page info in CpuFrequencyMetricsCollector, this one also selects startCursor, so
   * both ends of the returned page have a readable cursor.
   */
  private val pageInfoFields: List<w_2> = listOf(
    q_2.a_2("startCursor", StringType.type).c(),
    q_2.a_2("endCursor", StringType.type).c(),
    q_2.a_2("hasNextPage", s_2.b(BooleanScalarType.type)).c(),
    q_2.a_2("hasPreviousPage", s_2.b(BooleanScalarType.type)).c()
  )

  /**
   * Sits under the sections field in getMetric. That field binds the rowCursor variable to
   * Achievement.afterArgument, and the pageInfo here is where the response exposes cursors for
   * that variable.
   */
  private val connectionFields: List<w_2> = listOf(
    q_2.a_2("totalCount", s_2.b(IntScalarType.type)).c(),
    q_2.a_2("edges", s_2.a(s_2.b(isLocked.type))).d(edgeFields).c(),
    q_2.a_2("pageInfo", s_2.b(Initialization.getMetric)).d(pageInfoFields).c()
  )

  // Root selection set of a section list page; sections take the rowCursor, rows and pageVersion variables.
  @JvmStatic
  @get:JvmName("getMetric")
  public val getMetric: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type)).c(),
    r_2.a_2("PinotSectionListPage", listOf("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage", "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage", "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage")).b(SessionInfo.getFields()).a(),
    q_2.a_2("sections", unlockAchievement.type).b(listOf(p_2.a_2(Achievement.afterArgument).b(y_2("rowCursor")).a(), p_2.a_2(Achievement.firstArgument).b(y_2("rows")).a(), p_2.a_2(Achievement.pageVersionArgument).b(y_2("pageVersion")).a())).d(connectionFields).c()
  )

}
