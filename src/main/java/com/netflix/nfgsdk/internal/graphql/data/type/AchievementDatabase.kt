package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Union PinotSectionTreatment. This member list decides which concrete types a fragment on the
 * union can match. A type left out here is not treated as a member, even if the server returns it.
 * Members are referenced through the type value of each generated class, starting with
 * AchievementActionType's PinotBannerSectionTreatment.
 */
class AchievementDatabase {
    companion object {
        val type: UnionType = UnionType(
            "PinotSectionTreatment",
            AchievementActionType.type,
            FriendshipStatus.type,
            ErrorCodesCommon.treatment,
            ErrorCodesStats.treatment,
            DeepLinkContext.getMetric(),
            registerNotificationToken.type,
            removeAllAttachments.type,
            sendCLEvent.type,
            ProfileResult.type,
            getCurrentProfile.type,
            getLeaderboardInfo.type,
            AggregatedStat.type,
            getTopLeaderboardEntries.type,
            getPlayerCentricLeaderboardEntries.type,
            Stat.type,
            showShareModal.type,
            RegisterForPushNotifications.type,
            getPayload.type,
            getLeaderboardEntries.type,
            TelemetryExtendedApi.type(),
            getGuestPlayerId.type,
            SystemMetricsLoggerDelegate.type,
            PlatformPlatformImpl.type(),
            showNetflixAccessButton.type,
            failedExclusiveAction.type,
            getEntries.type,
            handleNotificationEvent.type,
            ConfigChangeListener.metric,
            createDeepLink.type,
            onConfigChanged.type,
            FetchDirection.type,
            component10.type,
            getStepDesc.type,
            FirstTimeUserExperienceStepComplete.metric,
            getStepName.type,
            FirstTimeUserExperienceStart.metric,
            getCheckpointNumber.type,
            TelemetryApi.type(),
            getStepNumber.type,
            getName.type,
            next.type,
            CpuMetricsCollectorInitializer.metric,
            readNumber.type,
            putMetric.type,
            getPath.type,
            CpuFrequencyMetricsCollectorInitializer.metric,
            getEntryCount.type,
            getLatestDiffAndReset.type,
            SystemMetricsCollector.type,
            component7.type,
            CompositeMetricsCollectorBuilder.type,
            CompositeMetricsCollector.type,
            set.type,
            hashCode.type
        )
    }
}
