/*
 * Defines the union PinotSectionTreatment and names each object type that a value of that union
 * may resolve to. Building the union reads every member from another holder class, so initializing
 * AchievementDatabase also initializes each of those holders and anything they reference. The
 * members are reached in several ways depending on the holder, such as .type, .type(), .treatment,
 * .metric, .dtor or .getMetric().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AchievementDatabase {
    /**
     * The companion holds the union so that callers reach it as AchievementDatabase.type without
     * creating an instance.
     */
    companion object {
        /**
         * There are fifty-four members, and UnionType takes only ObjectType members. So each
         * entry, for example AchievementActionType.type (PinotBannerSectionTreatment), must be an
         * object type, and an interface type placed here would not compile.
         */
        val type: UnionType = UnionType(
            "PinotSectionTreatment",
            AchievementActionType.type,
            FriendshipStatus.type,
            ErrorCodesCommon.treatment,
            ErrorCodesStats.treatment,
            DeepLinkContext.getMetric(),
            AB74214_PinotEpisodicRollingReleaseSectionTreatment.treatment,
            AB74427_PinotVerticalClipGridWithModuleSectionTreatment.type,
            CREX_PinotOptInSectionTreatment.type,
            ProfileResult.type,
            PinotContinueWatchingSectionTreatment.type,
            PinotEclipseExtraSmallSectionTreatmentType.type(),
            AggregatedStat.type,
            EclipseLargeSectionTreatment.type,
            PinotEclipseMediumSectionTreatment.type,
            Stat.type,
            PinotEmptySectionTreatment.type,
            RegisterForPushNotifications.type,
            PinotEpisodicPodcastSectionTreatment.type,
            PinotExtraSmallSectionTreatment.type,
            TelemetryExtendedApi.type(),
            PinotKidsFavoritesSectionTreatment.type,
            SystemMetricsLoggerDelegate.type,
            PlatformPlatformImpl.type(),
            PinotMessagingContentBlockSectionTreatmentType.type,
            PinotMessagingDefaultButtonSectionTreatmentType.type,
            PinotMessagingHeaderSectionTreatmentType.type,
            PinotMessagingHeroSectionTreatment.type,
            ConfigChangeListener.metric,
            PinotMessagingSubjectLineSectionTreatment.type,
            PinotMultiHeadlineSectionTreatment.type,
            FetchDirection.type,
            PinotMyListSectionTreatment.type,
            PinotPostPlayPreviewSectionTreatment.type,
            FirstTimeUserExperienceStepComplete.metric,
            ReminderHoverSoonSectionTreatment.type,
            FirstTimeUserExperienceStart.metric,
            PinotStandardChannelSectionTreatment.dtor,
            TelemetryApi.type(),
            PinotStandardContinueEngagingSectionTreatment.treatment,
            PinotStandardSectionTreatment.treatment,
            PinotTallPanelSectionTreatmentType.type,
            CpuMetricsCollectorInitializer.metric,
            PinotTextButtonWithChevronSectionTreatment.type,
            AB70657_PinotSpotlightSectionTreatment.type,
            PinotVerticallyOrderedMultiRowSectionTreatment.type,
            CpuFrequencyMetricsCollectorInitializer.metric,
            ab67034_PinotVerticalClipTallSectionTreatment.type,
            PinotEclipseMediumGamesSectionType.type,
            SystemMetricsCollector.type,
            PinotVerticalClipGridSectionType.type,
            CompositeMetricsCollectorBuilder.type,
            CompositeMetricsCollector.type,
            AB71816_PinotAudioAndSubtitlesTabSectionTreatment.type,
            AB71816_PinotEntityNavigationSectionTreatment.type
        )
    }
}
