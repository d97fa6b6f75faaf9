package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus as AchievementError
import com.netflix.games.progression.achievements.AchievementUtil as Timestamps
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.logging.AchievementLogger as MetricsReporter
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphqlClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/**
 * Fetches achievements from a GraphQL source.
 *
 * This class is responsible for querying the server for a list of achievements
 * and then transforming the response into a list of [AchievementEntry] objects
 * that can be stored in the local database.
 *
 * @property profileId The ID of the user profile for which to fetch achievements. If null, an error is returned.
 * @property client The GraphQL client used to perform the network request.
 * @property reporter The [MetricsReporter] for logging errors and events.
 * @property tag An optional tag for logging or tracing purposes.
 */
class AchievementFetcher(
    private val profileId: String?,
    private val client: GraphqlClient,
    private val reporter: MetricsReporter,
    private val tag: String?
) {
    /**
     * Fetches the achievements from the GraphQL source.
     *
     * This method executes the achievements query, processes the response,
     * and converts the achievement data into a list of [AchievementEntry] objects.
     *
     * @return A [AchievementSource.Result] containing either a list of [AchievementEntry]
     *         items or an error state.
     */
    suspend fun fetchAchievements(): AchievementSource.Result {
        // A missing profile is rejected before any request is sent.
        profileId ?: return AchievementSource.Result.Error(AchievementError.ERROR_USER_PROFILE_NOT_SELECTED)

        val request = AchievementsQuery()
        try {
            val response = client.executeQuery(request, profileId, tag)
            val data = response.data
            val reqId = response.traceId()
            // A null or empty list is returned as ERROR_INTERNAL with the request tag, never as a
            // successful empty result. This path does not call reporter.
            data?.ngpAchievements?.takeIf { it.isNotEmpty() }?.let { achievement ->
                Log.d(LOG_TAG, "got achievements from server count: ${achievement.size}, ${achievement[0].achievement}")
                val achievements = achievement.map {
                    val fragment = it.achievement
                    // These defaults stand for types without timing: durations stay 0 and the
                    // flags stay false unless a branch below sets them.
                    var durationA = 0L
                    var durationB = 0L
                    var systemEvent = false
                    var nonTimed = false
                    var hasEndTime = false
                    with(fragment.status.achievementStatus) {

                        val activityValue = onNGPAchievement_Unlocked
                        when (__typename) {
                            TraceEventFormatTypeX.type().name -> {
                                // A missing start value becomes 0 rather than failing the whole
                                // list.
                                durationA = activityValue?.unlockedAt?.let { start -> Timestamps.convertRfc3339ToUnixTime(start.toString(), AchievementActionType.listAchievements, fragment.name, reporter) } ?: 0L
                                // only an end time marks the achievement as having one
                                activityValue?.markedReadAt?.let { end ->
                                    durationB = Timestamps.convertRfc3339ToUnixTime(end.toString(), AchievementActionType.listAchievements, fragment.name, reporter)
                                    hasEndTime = true
                                }
                            }

                            NetworkCallEvent.type.name -> {
                                // A missing flag counts as false. Every event of this type is
                                // still non-timed.
                                systemEvent = onNGPAchievement_Locked?.isHidden ?: false
                                nonTimed = true
                            }

                            else -> nonTimed = true
                        }
                    }
                    with(fragment.definition?.achievementDefinition) {
                        // A missing unlock time or progress becomes 0, and an absent valid block
                        // leaves the text and image fields null.
                        val completedIn = this?.createdAt?.let { unlocked -> Timestamps.convertRfc3339ToUnixTime(unlocked.toString(), AchievementActionType.listAchievements, fragment.name, reporter) } ?: 0L
                        val progress = this?.lockedSortOrder ?: 0
                        // Only the type, state, times and progress come from the response. The
                        // other fields are fixed values for every entry.
                        AchievementEntry(
                            profileId,
                            fragment.name,
                            this?.title,
                            this?.lockedDescription,
                            this?.unlockedDescription,
                            this?.lockedIconUrl?.toString(),
                            this?.unlockedIconUrl?.toString(),
                            durationA,
                            durationB,
                            completedIn,
                            AchievementType.GOAL_BASED,
                            null,
                            0L,
                            AchievementState.fromFlags(systemEvent, nonTimed, hasEndTime),
                            0,
                            0,
                            progress
                        )
                    }
                }
                // This return leaves fetchAchievements directly, so the elvis branch below runs
                // only when the list was null or empty.
                return AchievementSource.Result.Success(achievements, reqId)
            } ?: return AchievementSource.Result.Error(AchievementError.ERROR_INTERNAL, reqId)
        } catch (exception: ApolloException) {
            // Only ApolloException is caught here. Network failures map to ERROR_NETWORK and all
            // other Apollo failures to ERROR_INTERNAL. Any other exception propagates.
            val message = when (exception) {
                is ApolloNetworkException -> AchievementError.ERROR_NETWORK
                else -> AchievementError.ERROR_INTERNAL
            }
            reporter.logError(message, AchievementActionType.listAchievements, 0, null, exception, tag)
            // No response exists on this path, so the Error carries no request tag.
            return AchievementSource.Result.Error(message)
        }
    }

    companion object {
        private const val LOG_TAG = "nf_achievements_RequestAchievements"
    }
}
