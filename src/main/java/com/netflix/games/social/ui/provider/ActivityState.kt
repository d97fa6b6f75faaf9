package com.netflix.games.social.ui.provider

/** The menu's name for the social screens' repository provider. */
typealias ActivityState = com.netflix.games.social.ui.repo.SocialRepoProvider
