/*
 * Reads the current profile through a user-agent supplier that is called again on every request,
 * so a later agent change is seen without building a new ProfilesSource.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The signed-in player's profile, as the user agent of [userAgent] holds it; -3 when no profile
 * is signed in.
 */
class ProfilesSource(private val userAgent: () -> UserAgent?) {
    fun currentProfile(): NetflixResult<CurrentProfile> {
        // A missing agent and a missing profile both give -3, so callers cannot tell them apart.
        val agent = userAgent() ?: return NetflixResult.withError(-3)
        val profile = agent.getCurrentProfile() ?: return NetflixResult.withError(-3)
        // The profile's game language wins, and the app language is used only when it is null; a
        // profile with no game language under an app set to French gives French.
        return NetflixResult.withData(CurrentProfile(profile.getGamePreferredLanguage() ?: agent.getCurrentAppLanguage()))
    }

    /** Keeps [language], which the server accepted, with the signed-in profile. */
    fun updatePreferredLanguage(language: String) {
        // Without an agent the language is dropped and nothing reports it.
        userAgent()?.setPreferredLanguage(language)
    }
}
