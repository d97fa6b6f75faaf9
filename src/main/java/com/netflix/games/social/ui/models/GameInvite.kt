package com.netflix.games.social.ui.models

/** An invitation to play this game, for [playerId]. */
data class GameInvite(val playerId: String)
