/*
 * Gives the social service one handle on storage, network, feature flags and handlers. Block,
 * report and social are separate checks, so each can be off while the others are on.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.network.StatefulSystemMetricsCollector

/**
 * What the social service runs on ([com.netflix.games.social.ui.c.CompositeMetricsCollector]): the
 * social database, the network client, the social feature flags of the SDK config, and the game's
 * event handlers.
 */
internal interface CollectorHost {
    fun dbService(): SocialDbServiceApi

    fun metricsCollector(): StatefulSystemMetricsCollector

    fun isBlockEnabled(): Boolean

    fun isSocialEnabled(): Boolean

    fun isReportEnabled(): Boolean

    fun addEventHandler(handler: SocialEventHandler)

    fun removeEventHandler(handler: SocialEventHandler)
}
