package com.netflix.games.social.ui.data

/** The online visibility screen's name for the social screens' repository provider. */
typealias SocialRepoProvider = com.netflix.games.social.ui.repo.SocialRepoProvider
