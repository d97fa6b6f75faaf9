package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialPlayerEntry

/** A player as shown by the social UI: the stored row it was read from. */
data class SocialPlayer(val entry: SocialPlayerEntry) {
    fun playerId(): String = entry.ucid

    fun playerHandle(): String? = entry.handle
}
