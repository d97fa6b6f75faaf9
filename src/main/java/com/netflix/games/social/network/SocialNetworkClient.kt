/*
 * Defines the social client's network side and one implementation that holds a GraphQL client set
 * later. setGraphQlClient must run before the other calls: it stores the client and initializes
 * the collector with it, and presentActionSheet fails with -1 until then. Reading presence actions
 * goes through the collector; updating presence sends one privacy-setting update for the fixed
 * GAME_PRESENCE id.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart

/**
 * The social UI agent's network side: the social requests on the user agent's GraphQL client
 * ([collector]), the privacy settings read as presence actions and the presence setting's update.
 */
internal interface SocialNetworkClient {
    val collector: StatefulSystemMetricsCollector

    fun setGraphQlClient(client: GraphQLClient)

    suspend fun sendGameInvite(invite: GameInvite, gameId: String?): NetflixResult<SocialOperationResult>

    suspend fun presentActionSheet(start: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult>

    suspend fun fetchPresenceActions(): NetflixResult<List<NpgPrivacySettingQuery.Setting?>>
}

/**
 * [SocialNetworkClient] on [DefaultSystemMetricsCollector]. The game presence setting is the
 * privacy setting `GAME_PRESENCE`. No operation in the tree sends a game invitation, so
 * [sendGameInvite] answers -1.
 */
internal class SocialNetworkClientImpl : SocialNetworkClient {
    private var client: GraphQLClient? = null

    /**
     * Created with the object, but it has no client until setGraphQlClient passes one to
     * initialize.
     */
    override val collector = DefaultSystemMetricsCollector()

    override fun setGraphQlClient(client: GraphQLClient) {
        this.client = client
        // Calling setGraphQlClient again replaces the stored client and calls initialize again
        // with the new one.
        collector.initialize(client)
    }

    override suspend fun sendGameInvite(invite: GameInvite, gameId: String?): NetflixResult<SocialOperationResult> =
        NetflixResult.withError(-1, "No game invitation operation")

    override suspend fun presentActionSheet(start: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult> {
        // The local copy lets the nullable property be used as non-null below.
        val client = client ?: return NetflixResult.withError(-1, "No GraphQL client")
        return PrivacySettingUpdateRequest(client, GAME_PRESENCE_SETTING, start).updateSetting()
    }

    override suspend fun fetchPresenceActions() = collector.fetchItems()

    companion object {
        const val GAME_PRESENCE_SETTING = "GAME_PRESENCE"
    }
}
