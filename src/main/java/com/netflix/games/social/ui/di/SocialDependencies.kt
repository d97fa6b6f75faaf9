/*
 * Asks SocialRepoProvider.provideSocialRepo() on every call and keeps no reference of its own.
 */
package com.netflix.games.social.ui.di

import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoProvider

/** Where the social web view finds the social repository. */
object SocialDependencies {
    fun socialRepo(): SocialRepo = SocialRepoProvider.provideSocialRepo()
}
