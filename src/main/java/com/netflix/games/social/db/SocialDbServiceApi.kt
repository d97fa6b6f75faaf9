/*
 * Suspending reads of the social database: one entry by profile and player ucid, every entry of a
 * profile, and a debug print for an optional profile.
 */
package com.netflix.games.social.db

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The social database's read side for the social service. */
internal interface SocialDbServiceApi {
    suspend fun getSocialPlayerEntry(profileUcid: String, playerUcid: String): SocialPlayerEntry?

    suspend fun getAllEntries(profileUCID: String): List<SocialPlayerEntry>

    suspend fun printDb(currentProfile: UserProfile?)
}
