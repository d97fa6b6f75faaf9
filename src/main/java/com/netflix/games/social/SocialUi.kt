/*
 * Small adapters that give the social service the user agent's UI, network client and logging.
 * socialUi wraps the platform context in a panel controller. Each panel call goes to the
 * platform's SDK UI, or logs a warning when there is none. The publisher logs entries as they are
 * reloaded.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

/** The social panels of the SDK UI, for the user agent's platform. */
internal fun UserAgent.socialUi(): SocialUi = SocialUi(SocialPanelController(platformContext))

/** The GraphQL client the social requests go out on: the user agent's. */
internal fun UserAgent.networkClient(): GraphQLClient = graphQLClient

/** The social service runs the presence lookup as `execute`. */
internal suspend fun com.netflix.games.social.network.PlayersPresenceRequest.execute() = fetchPresence()

internal class SocialUi(val panelController: SocialPanelController)

/** Opens the social panels through the platform's SDK UI ([com.netflix.mediaclient.ui.api.SdkUiApi]). */
internal class SocialPanelController(private val context: PlatformClientContext) {
    fun showReportPlayerPanel(playerId: String) {
        // Without an SDK UI, no exception is raised, so the caller goes on to send its metric.
        context.sdkUiApi?.showReportPlayerPanel(playerId) ?: noUi("report")
    }

    fun showSocialPlayerPanel(playerId: String) {
        context.sdkUiApi?.showSocialPlayerPanel(playerId) ?: noUi("social")
    }

    fun showBlockPlayerPanel(playerId: String) {
        context.sdkUiApi?.showBlockPlayerPanel(playerId) ?: noUi("block")
    }

    private fun noUi(panel: String) {
        Log.w("nf_socialServiceImpl", "No SDK UI to show the $panel panel")
    }
}

/**
 * Logs a player's social entries as the service reloads them, one line each (as
 * `SocialUtil.logPlayerEntries` does, less its separator line).
 */
internal object SocialEntriesPublisher {
    fun publish(entries: List<SocialPlayerEntry>?, currentProfile: String, source: String?) {
        // Null and empty lists log nothing, not even the header line.
        if (entries.isNullOrEmpty()) return
        Log.d("nf_socialUtil", "CurrentProfile: $currentProfile, entries.size = ${entries.size}, source = $source")
        entries.forEach {
            // Each line reads ucid : handle - relationship, notificationState, with the row's
            // profileUcid last.
            Log.d("nf_socialUtil", "${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState} <--  ${it.profileUcid} ")
        }
    }
}
