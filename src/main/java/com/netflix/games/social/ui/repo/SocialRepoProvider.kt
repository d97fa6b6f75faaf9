/*
 * Keeps one social repository in a volatile field: setSocialRepo stores or replaces it, and both
 * getters return it or throw IllegalStateException while none has been set.
 */
package com.netflix.games.social.ui.repo

import com.netflix.games.social.ui.SocialRepo

/**
 * Hands the social screens the repository of the game's social API, set when the platform creates
 * that API for its user agent (see `createSocialApi`).
 */
object SocialRepoProvider {
    @Volatile
    private var repo: SocialRepo? = null

    internal fun setSocialRepo(socialRepo: SocialRepo) {
        repo = socialRepo
    }

    /** The repository; a social screen opens only once the social API exists. */
    fun provideSocialRepo(): SocialRepo = checkNotNull(repo) { "The social API has not been created" }

    fun getSocialRepo(): SocialRepo = provideSocialRepo()
}
