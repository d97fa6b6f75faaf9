package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus as AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.AchievementLogger as MetricsReporter
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.games.progression.achievements.remote.AchievementUnlocker as AchievementUpdater
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import com.netflix.games.progression.achievements.remote.AchievementReceipts as AchievementLoader

/**
 * An [AchievementSource] implementation that coordinates fetching, updating, and loading of
 * achievements. It interacts with a remote GraphQL service to perform these operations
 * and reports metrics for various actions and errors.
 *
 * @property reporter The [MetricsReporter] instance used for reporting metrics for operations
 *                    performed by this source.
 */
internal class RemoteAchievementSource(private val reporter: MetricsReporter) : AchievementSource {

    /**
     * Stays null until setClient is called; every operation below falls back to an error result
     * while it is null.
     */
    private var client: GraphqlClient? = null

    /**
     * Builds one placeholder per entry, in the same order, each carrying
     * ERROR_PLATFORM_NOT_INITIALIZED. An empty input gives an empty list.
     */
    private fun placeholders(achievements: List<AchievementEntry>): List<AchievementResult> {
        return mutableListOf<AchievementResult>().apply {
            achievements.forEach {
                add(AchievementResult.Failure(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED, it))
            }
        }
    }

    override suspend fun updateAchievements(
        profileId: String,
        achievements: List<AchievementEntry>,
        tag: String?
    ): List<AchievementResult> {
        // let reads the client once, so the whole update uses that one instance even if setClient
        // replaces it during the call.
        return client?.let {
            AchievementUpdater(profileId, achievements, it, reporter, tag).unlock()
        } ?: placeholders(achievements)
    }

    /**
     * This method sets the GraphQL client to be used by the [AchievementSource].
     *
     * @param client The [GraphqlClient] instance to be used for communication.
     */
    override fun setClient(client: GraphqlClient) {
        this.client = client
    }

    /**
     * Loads achievement data from the backend.
     *
     * This function attempts to load achievements using the configured client and reporter.
     * If the client is not yet initialized, it returns a list of placeholder achievements
     * indicating that the platform is not initialized.
     *
     * @param profileId The ID of the profile for which to load achievements.
     * @param achievements A list of [AchievementEntry] objects representing the base
     *                     achievement data to be populated.
     * @param tag An optional tag to associate with the load operation for metrics reporting.
     * @return A list of [AchievementSource.Achievement] objects, which could be fully loaded
     *         achievements from the backend or placeholders if the platform is not ready.
     */
    override suspend fun loadAchievements(
        profileId: String,
        achievements: List<AchievementEntry>,
        tag: String?
    ): List<AchievementResult> {
        // With no client, callers get the entries back as placeholders rather than an empty list.
        return client?.let {
            AchievementLoader(profileId, achievements, it, reporter, tag).read()
        } ?: placeholders(achievements)
    }

    /**
     * Fetching has no local entries to echo back, so a missing client yields an Error result
     * instead of placeholders.
     */
    override suspend fun fetchAchievements(profileId: String, tag: String?): AchievementSource.Result {
        return client?.let {
            AchievementFetcher(profileId, it, reporter, tag).fetchAchievements()
        } ?: AchievementSource.Result.Error(AchievementError.ERROR_PLATFORM_NOT_INITIALIZED)
    }
}
