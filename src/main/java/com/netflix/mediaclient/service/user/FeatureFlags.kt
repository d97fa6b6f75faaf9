/*
 * Answers two yes/no questions from the SDK config agent. The agent is fetched fresh through the
 * supplier on every call, so a config that arrives later is seen at once.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as NgpPostLoginNavigation

/**
 * The SDK features the SDK config turns on for the player access flows: the Discovery home (the
 * home experience) and the Discovery profile gate (the post-login navigation).
 */
class FeatureFlags(private val sdkConfigAgent: () -> SdkConfigAgent?) {
    /**
     * False when the supplier gives null, since null never equals DISCOVERY_HOME.
     */
    fun isDiscoveryHomeFlowEnabled(): Boolean =
        sdkConfigAgent()?.getHomeExperience() == NgpHomeExperience.DISCOVERY_HOME

    fun isDiscoveryProfileGateFlowEnabled(): Boolean =
        sdkConfigAgent()?.getPostLoginNavigation() == NgpPostLoginNavigation.DISCOVERY_HOME
}
