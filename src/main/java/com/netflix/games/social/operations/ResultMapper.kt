/*
 * Maps server player entries to SocialPlayer values, passing errors through and using error -1
 * when a result holds neither data nor an error.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.models.SocialPlayer

/** Turns the server's entries into the players the social service hands on; an error passes unchanged. */
internal object ResultMapper {
    /**
     * Data wins: a result that holds data is mapped even if it also carries an error.
     */
    fun toSocialPlayer(result: NetflixResult<SocialPlayerServerEntry>): NetflixResult<SocialPlayer> =
        result.data?.let { NetflixResult.withData(it.toSocialPlayer()) } ?: NetflixResult.withError(result.error ?: com.netflix.games.Error(-1))

    fun toSocialPlayers(result: NetflixResult<List<SocialPlayerServerEntry>>): NetflixResult<List<SocialPlayer>> =
        result.data?.let { list -> NetflixResult.withData(list.map { it.toSocialPlayer() }) }
            ?: NetflixResult.withError(result.error ?: com.netflix.games.Error(-1))

    /**
     * Every mapped player gets notification state NONE; of the server's timestamps, only the
     * latest presence time and the block time are carried into the row.
     */
    private fun SocialPlayerServerEntry.toSocialPlayer() = SocialPlayer(
        SocialPlayerEntry(
            currentProfileUcid, ucid, handle, avatarUrl, socialRelationship, SocialNotificationState.NONE, presence,
            presenceLatestTimestamp, presenceAppTitle, presenceAppId, playerBlockedTimestamp, socialEvidences,
        )
    )
}

/**
 * A top-level shortcut to toSocialPlayers.
 */
internal fun toSocialPlayersResult(result: NetflixResult<List<SocialPlayerServerEntry>>) = ResultMapper.toSocialPlayers(result)
