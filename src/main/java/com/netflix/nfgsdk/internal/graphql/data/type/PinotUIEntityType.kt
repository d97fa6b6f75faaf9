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
        getSendingPlayer.set.CompositeMetrics(), RunTest.diff.getMetric(),
        WebViewPresentation.diff.getMetric(), BlockStatusAsync.set.set(),
        CloudSaveDbRecord.set.putMetric(), NotificationEvent.putMetric.set(),
        GameSdkType.putMetric.diff(), LeaderboardService.set.diff(),
        getPosition.getMetric.putMetric(), GameConfigurationApi.getMetric.getMetric(),
        getExperimentationPlayerConfig.CompositeMetrics.putMetric(),
        areClassesAvailable.set.CompositeMetrics(), LeaderboardOption.putMetric.putMetric(),
        handleDeepLink.putMetric.diff(), component4.CompositeMetrics.set(),
        CrashReportingApi.diff.CompositeMetrics(),
        addAttachment.putMetric.getMetric(), getMoreLeaderboardEntries.putMetric.set(),
        getCheckpointDesc.getMetric.putMetric(), getPrevious.diff.diff(),
        PlayerAccessEventType.CompositeMetrics.CompositeMetrics(),
        ProfileEventHandler.putMetric.CompositeMetrics(), getProfile.putMetric.putMetric(),
        onProfileUpdated.putMetric.CompositeMetrics(),
        resetPreferredLanguage.CompositeMetrics.diff(), getHandle.set.getMetric(),
        FetchDirectionCompanion.getMetric.CompositeMetrics(), AchievementCount.set.set(),
        LeaderboardEntry.set.CompositeMetrics(), AchievementStatus.putMetric.getMetric(),
        AchievementEntry.CompositeMetrics.putMetric(), getRank.putMetric.getMetric(),
        PinotStandardEducationEntityTreatmentType.type,
        LeaderboardOptionCompanion.diff.CompositeMetrics(),
        getHasNextPage.CompositeMetrics.getMetric(), LeaderboardInfo.diff.putMetric(),
        LeaderboardsApi.getMetric.diff(), getPlayerLeaderboardEntry.CompositeMetrics.diff(),
        StatsApi.putMetric.putMetric(), getAggregatedStat.CompositeMetrics.putMetric(),
        StatsException.CompositeMetrics.getMetric(),
        StatsDatabase.CompositeMetrics.CompositeMetrics(), LeaderboardPage.diff.putMetric(),
        FriendshipStatusAsync.getMetric.diff(), NotificationsApi.getMetric.diff(),
        getEndCursor.CompositeMetrics.getMetric(), NetflixSdkInitializer.getMetric.set(),
        getCheckpointName.diff.set(), getMemberPlayerId.getMetric.CompositeMetrics(),
        getLegacyGamerAccessToken.diff.CompositeMetrics(),
        getCurrent.set.CompositeMetrics(),
        PinotPostPlayCountdownTileEntityTreatmentType.type,
        PlayerTransferInfo.diff.set(),
        getMembershipStatus.CompositeMetrics.set(), readCoreStats.set.diff(),
        getExclusiveActionSession.diff.CompositeMetrics(),
        endExclusiveAction.CompositeMetrics.CompositeMetrics(),
        isDisabled.CompositeMetrics.set(), getSequence.getMetric.set(),
        getCurrentTimeInMs.putMetric.getMetric(), getLoggingSource.diff.putMetric(),
        getLocalLogger.CompositeMetrics.set(), getPlatform.getMetric.getMetric(),
        PlatformErrorReporter.putMetric.CompositeMetrics(),
        addStringToJson.set.putMetric(), AppStartType.set.set(),
        resetSequence.CompositeMetrics.diff(), error.set.set(),
        logHandledException.putMetric.diff(), getSchemaVersion.CompositeMetrics.set(),
        AppView.diff.getMetric(), ContextType.putMetric.diff(),
        addContextType.putMetric.diff(), getId.set.diff(), DataAccessEvent.diff.set(),
        toJSONObject.set.set(), AchievementsRepo.putMetric.putMetric(),
        hasNext.diff.putMetric(), skipLines.set.diff(),
        CpuFrequencyMetricsCollector.getMetric.getMetric(),
        CpuFrequencyMetricsCollectorInitializer1.getMetric.putMetric(),
        AB74427_PinotVerticalClipSingleModuleEntityTreatmentType.type, accept.putMetric.diff(),
        NewGameStart.getMetric.CompositeMetrics(),
        getCheckpointType.CompositeMetrics.CompositeMetrics(), forceCrash.set.set(),
        diff.putMetric.putMetric(), ErrorCodesSocial.getMetric.diff(), getScore.diff.getMetric(),
        ErrorCodesProfiles.CompositeMetrics.getMetric(), rewind.diff.getMetric(),
        DeviceBatteryMetrics.CompositeMetrics.CompositeMetrics(),
        getLatestDiff.putMetric.CompositeMetrics(), wtf.set.getMetric(),
        component5.getMetric.putMetric(), readProcFile.getMetric.CompositeMetrics()
        )
  }
}
