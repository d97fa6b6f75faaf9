/*
 * Defines, as static lists of field descriptors, the GraphQL selection set for a paginated
 * connection of UI entities: a total count, a list of edges and page info. putMetric is the only
 * public list. It nests edgeFields under edges and pageInfoFields under pageInfo, and edgeFields
 * nests nodeFields under node, so the tree reads edges { cursor node { __typename ...fragment } }.
 * Kotlin initialises object properties in textual order, so each list is declared above the list
 * that reads it. All of them are built once, on first access to the object, and every reader then
 * reuses them unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.r_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.CrashReporterConfig
import com.netflix.nfgsdk.internal.graphql.data.type.Initialization
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotUIEntityType as getSubmittedStat
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalarType
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalarType

public object CpuFrequencyMetricsCollector {
  /**
   * __typename must stay selected, because the type condition below is checked against it. A node
   * whose __typename is not in the listed names gets only __typename, with none of the
   * EntityTreatmentFragment.fields() selections. The name list matches typeFields in
   * CpuMetricsCollector one for one. Neither list reads the other, so a type added here is not
   * added there.
   */
  private val nodeFields: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type)).c(),
    r_2.a_2("PinotUIEntity", listOf("PinotTextEntity", "PinotCreatorHomeEntityTreatment", "PinotAppIconBillboardEntityTreatment", "PinotAppIconEntityTreatment", "PinotAwardsBillboardEntityTreatment", "PinotBannerWithTrailerEntityTreatment", "PinotDownloadsForYouHeaderEntityTreatment", "PinotBoxShotEntityTreatment", "PinotBoxshotWithReminderEntityTreatment", "PinotStandardCategoricalChipEntityTreatment", "PinotCharacterCircleEntityTreatment", "PinotCloudAppIconBillboardEntityTreatment", "PinotContinueWatchingEntityTreatment", "PinotStandardContinueGameplayEntityTreatment", "PinotDoubleWideBoxshotEntityTreatment", "PinotEpisodicBillboardEntityTreatment", "PinotGamesEducationBillboardEntityTreatment", "PinotHorizontalArtworkWithPlaybackEntityTreatment", "PinotTextCardEntityTreatment", "PinotMobileAppIconBillboardEntityTreatment", "PinotPlayGameBillboardEntityTreatment", "PinotPausedPlaybackAdEntityTreatment", "PinotRankedBoxshotEntityTreatment", "PinotRankedAppIconEntityTreatment", "PinotRankedCardEntityTreatment", "PinotReminderBillboardEntityTreatment", "PinotPrelaunchBillboardEntityTreatment", "PinotSmallGameUpdateWithAppIconEntityTreatment", "PinotSpecialLaunchBillboardEntityTreatment", "PinotStandardBillboardEntityTreatment", "PinotStandardBoxshotEntityTreatment", "PinotShortBoxshotEntityTreatment", "PinotStandardCardEntityTreatment", "PinotStandardEducationEntityTreatment", "PinotStandardEducationBillboardEntityTreatment", "PinotStandardMobileAppIconEntityTreatment", "PinotStandardCloudAppIconEntityTreatment", "PinotSuggestionEntityTreatment", "PinotTallPanelEntityTreatment", "PinotTitleCardWithCharacterEntityTreatment", "PinotTitleSuggestionEntityTreatment", "PinotTrailerWithAppIconEntityTreatment", "PinotTripleWideBoxshotEntityTreatment", "PinotStandardDestinationEntityTreatment", "PinotBoxshotDestinationEntityTreatment", "PinotEmphasizedDestinationEntityTreatment", "PinotStandardEpisodicEntityTreatment", "PinotCommonArtworkEpisodicEntityTreatment", "PinotMobileAppIconDetailCardEntityTreatment", "PinotPostPlayStandardTileEntityTreatment", "PinotPostPlayStandardTitleArtEntityTreatment", "PinotPostPlayActionTitleArtEntityTreatment", "PinotPostPlayCountdownTileEntityTreatment", "PinotPostPlayPreviewTileEntityTreatment", "PinotPostPlayStandardTeaserEntityTreatment", "AB74220_PinotPostPlayLogoEntityTreatment", "CREX_PinotConversationalCardEntityTreatment", "CREX_PinotSuggestionEntityTreatment", "IrmaAndroidPreQuerySearchEntityTreatment", "IrmaAppIconBillboardEntityTreatment", "IrmaAppIconEntityTreatment", "IrmaAwardsBillboardEntityTreatment", "IrmaBannerWithTrailerEntityTreatment", "IrmaBoxShotEntityTreatment", "IrmaBoxShotWithRankEntityTreatment", "IrmaStandardBoxshotEntityTreatment", "IrmaRankedBoxshotEntityTreatment", "IrmaBoxshotWithReminderEntityTreatment", "IrmaCharacterCircleEntityTreatment", "IrmaContinueWatchingEntityTreatment", "IrmaEpisodicBillboardEntityTreatment", "IrmaHorizontalArtworkWithPlaybackEntityTreatment", "IrmaStandardBillboardEntityTreatment", "IrmaTallPanelEntityTreatment", "IrmaTitleCardWithCharacterEntityTreatment", "IrmaTrailerWithAppIconEntityTreatment", "IrmaSuggestionEntityTreatment", "PinotSmallBoxshotEntityTreatment", "ab67034_PinotVerticalClipCardEntityTreatment", "ab67034_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipCardEntityTreatment", "AB74427_PinotVerticalClipTileEntityTreatment", "AB74427_PinotVerticalClipSingleModuleEntityTreatment", "AB74427_PinotVerticalClipModuleTileEntityTreatment", "PinotMessagingHeroEntityTreatment", "PinotMessagingTitleRowEntityTreatment", "PinotMessagingContentBlockEntityTreatment", "AB70657_PinotStandardSpotlightEntityTreatment", "PinotCharacterAppIconWithTrailerEntityTreatment", "PinotStandardChannelEntityTreatment", "PinotChannelBoxshotEntityTreatment", "ab73761_PinotShortSynopsisBoxshotEntityTreatment", "ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment", "AB74214_PinotEpisodicRollingReleaseEntityTreatment", "AB74215_PinotEpisodicThematicEntityTreatment", "PinotEpisodicPodcastEntityTreatment", "AB_PinotMultiTitleBillboardEntityTreatment")).b(EntityTreatmentFragment.fields()).a()
  )

  /**
   * One edge of the connection: its own cursor and the node it points to. node has no fixed fields
   * of its own, and everything under it comes from nodeFields. A node whose __typename is outside
   * the listed entity types therefore comes back with __typename alone. Each edge carries its own
   * cursor, separate from the endCursor in pageInfo.
   */
  private val edgeFields: List<w_2> = listOf(
    q_2.a_2("cursor", s_2.b(StringType.type)).c(),
    q_2.a_2("node", getSubmittedStat.type).d(nodeFields).c()
  )

  /**
   * Paging state for the connection. It selects endCursor, hasNextPage and hasPreviousPage, but no
   * startCursor, unlike the page info in CpuFrequencyMetricsCollectorInitializer1, so a response
   * shaped by this list has no start cursor to read. endCursor's type is passed without the s_2.b
   * wrapper that the two flags and totalCount use.
   */
  private val pageInfoFields: List<w_2> = listOf(
    q_2.a_2("endCursor", StringType.type).c(),
    q_2.a_2("hasNextPage", s_2.b(BooleanScalarType.type)).c(),
    q_2.a_2("hasPreviousPage", s_2.b(BooleanScalarType.type)).c()
  )

  // Root selection set of the connection: count, edges and page info.
  @JvmStatic
  @get:JvmName("putMetric")
  public val putMetric: List<w_2> = listOf(
    q_2.a_2("totalCount", s_2.b(IntScalarType.type)).c(),
    q_2.a_2("edges", s_2.a(s_2.b(CrashReporterConfig.metric))).d(edgeFields).c(),
    q_2.a_2("pageInfo", s_2.b(Initialization.getMetric)).d(pageInfoFields).c()
  )

}
