package com.netflix.games.social.ui.models

/** A player as the social UI agent lists them: the social screens' player (one thing, two names). */
typealias FriendModel = SocialPlayer
