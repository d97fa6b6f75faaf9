/*
 * Defines the PinotUIEntity union, which lists the object types a value of that union can be. Each
 * member comes from another companion, either as a property or through a call such as getMetric(),
 * set(), diff() or type(). All of these expressions are evaluated once, in argument order, while
 * the Reference companion initializes. As a result, the first read of PinotUIEntityType.type also
 * initializes every referenced companion, including the three treatment types declared in this
 * package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Holder class with no instance state; callers reach the union only through the companion.
 */
public class PinotUIEntityType {
  /**
   * Because this is a companion object, the union can be read as PinotUIEntityType.type without
   * naming Reference.
   */
  public companion object Reference {
    /**
     * The member list is passed as varargs after the union name. To add a member, append one more
     * expression that yields an ObjectType. Calls in this list run during companion
     * initialization, not on each read, so each result is stored once in this val.
     * PinotStandardEducationEntityTreatmentType.type,
     * PinotPostPlayCountdownTileEntityTreatmentType.type and
     * AB74427_PinotVerticalClipSingleModuleEntityTreatmentType.type are built from their own
     * interface lists before they are placed here.
     */
    public val type: UnionType = UnionType("PinotUIEntity",
        AB74214_PinotEpisodicRollingReleaseEntityTreatment.treatment,
        AB74220_PinotPostPlayLogoEntityTreatment.type, RunTest.type,
        WebViewPresentation.getMetric(), BlockStatusAsync.set(),
        CloudSaveDbRecord.type, NotificationEvent.definition,
        GameSdkType.type, LeaderboardService.type,
        VerticalClipModuleTileEntityTreatmentType.diff(), GameConfigurationApi.type,
        AB_PinotMultiTitleBillboardEntityTreatment.type,
        CrexPinotConversationalCardEntityTreatment.type, LeaderboardOption.type,
        CREXPinotSuggestionEntityTreatmentType.type(), IrmaAndroidPreQuerySearchEntityTreatment.type,
        CrashReportingApi.metric,
        IrmaAppIconEntityTreatment.type, IrmaAwardsBillboardEntityTreatment.treatment,
        IrmaBannerWithTrailerEntityTreatment.treatment, IrmaBoxShotEntityTreatment.type,
        PlayerAccessEventType.type(),
        ProfileEventHandler.rankedBoxshotType, IrmaBoxshotWithReminderEntityTreatment.type,
        IrmaCharacterCircleEntityTreatment.type,
        IrmaEpisodicBillboardEntityTreatment.type(), IrmaStandardBoxshotEntityTreatment.type,
        FetchDirectionCompanion.type, AchievementCount.type,
        LeaderboardEntry.CompositeMetrics, AchievementStatus.type,
        AchievementEntry.type, IrmaSuggestionEntityTreatmentType.type,
        PinotStandardEducationEntityTreatmentType.type,
        LeaderboardOptionCompanion.type,
        IrmaTallPanelEntityTreatmentType.diff(), LeaderboardInfo.type,
        LeaderboardsApi.type, IrmaTitleCardWithCharacterEntityTreatment.treatment,
        StatsApi.type, PinotCloudAppIconBillboardEntityTreatment.type,
        StatsException.type,
        StatsDatabase.type, LeaderboardPage.type,
        FriendshipStatusAsync.type, NotificationsApi.definition,
        PinotContinueWatchingEntityTreatment.type, NetflixSdkInitializer.type,
        PinotDoubleWideBoxshotEntityTreatment.type, PinotEpisodicBillboardEntityTreatment.type,
        PinotEpisodicPodcastEntityTreatment.type,
        PinotHorizontalArtworkWithPlaybackEntityTreatmentType.getMetric(),
        PinotPostPlayCountdownTileEntityTreatmentType.type,
        PlayerTransferInfo.type(),
        PinotMessagingContentBlockEntityTreatment.type, PinotMessagingTitleRowEntityTreatment.type,
        PinotMobileAppIconBillboardEntityTreatment.type,
        PinotMobileAppIconDetailCardEntityTreatment.type,
        PinotPlayGameBillboardEntityTreatment.type(), PostPlayActionTitleArtEntityTreatment.type,
        PinotPostPlayStandardTeaserEntityTreatment.type, PinotPostPlayStandardTileEntityTreatment.treatment,
        PinotPostPlayStandardTitleArtEntityTreatment.treatment, PinotPrelaunchBillboardEntityTreatment.treatment,
        PlatformErrorReporter.type(),
        PinotRankedAppIconEntityTreatment.type(), AppStartType.set(),
        PinotRankedCardEntityTreatment.type, PinotReminderBillboardEntityTreatment.type,
        PinotStandardCardEntityTreatment.type(), PinotStandardCategoricalChipEntityTreatment.type(),
        AppView.getMetric(), ContextType.metric,
        StandardEpisodicEntityTreatment.type, PinotStandardMobileAppIconEntityTreatment.treatment, DataAccessEvent.set(),
        PinotTallPanelEntityTreatment.type, AchievementsRepo.type,
        PinotTextCardEntityTreatment.type, PinotTitleSuggestionEntityTreatment.type,
        CpuFrequencyMetricsCollector.metric,
        CpuFrequencyMetricsCollectorInitializer1.metric,
        AB74427_PinotVerticalClipSingleModuleEntityTreatmentType.type, ab67034_PinotVerticalClipCardEntityTreatment.type,
        NewGameStart.definition,
        VerticalClipTileEntityTreatmentType.type, ab73761_PinotShortSynopsisBoxshotEntityTreatment.type,
        PinotStandardSpotlightEntityTreatmentType.type(), ErrorCodesSocial.treatment, getScore.type,
        ErrorCodesProfiles.treatment, rewind.type,
        DeviceBatteryMetrics.CompositeMetrics(),
        getLatestDiff.type, IrmaContinueWatchingEntityTreatmentType.type,
        component5.type, readProcFile.type
        )
  }
}
