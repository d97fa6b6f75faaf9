package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union of the object types that a PinotUIEntity field may return.
 */
public class PinotUIEntityType {
  /**
   * Reference is the companion's name, so callers write PinotUIEntityType.type. The member list is
   * built once, when this companion first initializes.
   */
  public companion object Reference {
    /**
     * Only the object types passed here count as possible members when a fragment on PinotUIEntity
     * is matched by __typename. Their order has no bearing on matching. Entries written as
     * SomeType.type initialize that class's companion while this list is built. Those three
     * treatment types declare different interface lists.
     */
    public val type: UnionType = UnionType("PinotUIEntity",
        submitStatRecord.CompositeMetrics.getMetric(),
        getSendingPlayer.set.CompositeMetrics(), RunTest.type,
        WebViewPresentation.getMetric(), BlockStatusAsync.set(),
        CloudSaveDbRecord.type, NotificationEvent.definition,
        GameSdkType.type, LeaderboardService.type,
        getPosition.getMetric.putMetric(), GameConfigurationApi.type,
        getExperimentationPlayerConfig.CompositeMetrics.putMetric(),
        areClassesAvailable.set.CompositeMetrics(), LeaderboardOption.type,
        handleDeepLink.putMetric.diff(), component4.CompositeMetrics.set(),
        CrashReportingApi.metric,
        addAttachment.putMetric.getMetric(), getMoreLeaderboardEntries.putMetric.set(),
        getCheckpointDesc.getMetric.putMetric(), getPrevious.diff.diff(),
        PlayerAccessEventType.type(),
        ProfileEventHandler.rankedBoxshotType, getProfile.putMetric.putMetric(),
        onProfileUpdated.putMetric.CompositeMetrics(),
        resetPreferredLanguage.CompositeMetrics.diff(), getHandle.set.getMetric(),
        FetchDirectionCompanion.type, AchievementCount.type,
        LeaderboardEntry.CompositeMetrics, AchievementStatus.type,
        AchievementEntry.type, getRank.putMetric.getMetric(),
        PinotStandardEducationEntityTreatmentType.type,
        LeaderboardOptionCompanion.type,
        getHasNextPage.CompositeMetrics.getMetric(), LeaderboardInfo.type,
        LeaderboardsApi.type, getPlayerLeaderboardEntry.CompositeMetrics.diff(),
        StatsApi.type, getAggregatedStat.CompositeMetrics.putMetric(),
        StatsException.type,
        StatsDatabase.type, LeaderboardPage.type,
        FriendshipStatusAsync.type, NotificationsApi.definition,
        getEndCursor.CompositeMetrics.getMetric(), NetflixSdkInitializer.type,
        getCheckpointName.diff.set(), getMemberPlayerId.getMetric.CompositeMetrics(),
        getLegacyGamerAccessToken.diff.CompositeMetrics(),
        getCurrent.set.CompositeMetrics(),
        PinotPostPlayCountdownTileEntityTreatmentType.type,
        PlayerTransferInfo.type(),
        getMembershipStatus.CompositeMetrics.set(), readCoreStats.set.diff(),
        getExclusiveActionSession.diff.CompositeMetrics(),
        endExclusiveAction.CompositeMetrics.CompositeMetrics(),
        isDisabled.CompositeMetrics.set(), getSequence.getMetric.set(),
        getCurrentTimeInMs.putMetric.getMetric(), getLoggingSource.diff.putMetric(),
        getLocalLogger.CompositeMetrics.set(), getPlatform.getMetric.getMetric(),
        PlatformErrorReporter.type(),
        addStringToJson.set.putMetric(), AppStartType.set(),
        resetSequence.CompositeMetrics.diff(), error.set.set(),
        logHandledException.putMetric.diff(), getSchemaVersion.CompositeMetrics.set(),
        AppView.getMetric(), ContextType.metric,
        addContextType.putMetric.diff(), getId.set.diff(), DataAccessEvent.set(),
        toJSONObject.set.set(), AchievementsRepo.type,
        hasNext.diff.putMetric(), skipLines.set.diff(),
        CpuFrequencyMetricsCollector.metric,
        CpuFrequencyMetricsCollectorInitializer1.metric,
        AB74427_PinotVerticalClipSingleModuleEntityTreatmentType.type, accept.putMetric.diff(),
        NewGameStart.definition,
        getCheckpointType.CompositeMetrics.CompositeMetrics(), forceCrash.set.set(),
        diff.putMetric.putMetric(), ErrorCodesSocial.treatment, getScore.diff.getMetric(),
        ErrorCodesProfiles.treatment, rewind.diff.getMetric(),
        DeviceBatteryMetrics.CompositeMetrics(),
        getLatestDiff.putMetric.CompositeMetrics(), wtf.set.getMetric(),
        component5.getMetric.putMetric(), readProcFile.getMetric.CompositeMetrics()
        )
  }
}
