/*
 * Builds a new config field by field, so a stored config that lacks newer fields still yields a
 * complete one.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery

/** Fills the fields a stored config lacks from the defaults. */
object ConfigMerger {
    /**
     * Each field keeps the stored value unless it is null, so a stored false beats a default true.
     * Neither input is changed. The arguments are positional, so their order must follow the
     * constructor's parameter order.
     */
    fun merge(
        config: NgpSdkConfigQuery.NgpSdkConfig,
        defaults: NgpSdkConfigQuery.NgpSdkConfig,
    ): NgpSdkConfigQuery.NgpSdkConfig = NgpSdkConfigQuery.NgpSdkConfig(
        config.androidSdkConfig ?: defaults.androidSdkConfig,
        config.appQoeConfig ?: defaults.appQoeConfig,
        config.ngpHomeExperience ?: defaults.ngpHomeExperience,
        config.ngpPostLoginNavigation ?: defaults.ngpPostLoginNavigation,
        config.isRemoteDebugLoggerEnabled ?: defaults.isRemoteDebugLoggerEnabled,
        config.isPlayerAttributionEnabled ?: defaults.isPlayerAttributionEnabled,
        config.isLegacyGamerProfileIdSupported ?: defaults.isLegacyGamerProfileIdSupported,
        config.isLegacyGamerAccessTokenSupported ?: defaults.isLegacyGamerAccessTokenSupported,
        config.ngpFeatureEntitlements ?: defaults.ngpFeatureEntitlements,
        config.ngpSocialExperience ?: defaults.ngpSocialExperience,
        config.ngpSocialFeatureFlags ?: defaults.ngpSocialFeatureFlags,
        config.ngpPlayerGateConfig ?: defaults.ngpPlayerGateConfig,
        config.guestTransferExperience ?: defaults.guestTransferExperience,
    )
}
