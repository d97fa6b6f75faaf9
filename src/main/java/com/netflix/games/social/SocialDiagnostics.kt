/*
 * Forwards to SocialUtil.logPlayerEntries unchanged.
 */
package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry

/** Logs a player's stored social entries: [SocialUtil.logPlayerEntries] under the agent's name. */
internal object SocialDiagnostics {
    /**
     * Null entries and a null source are passed on as they are.
     */
    fun logEntries(entries: List<SocialPlayerEntry>?, currentProfile: String, source: String?) =
        SocialUtil.logPlayerEntries(entries, currentProfile, source)
}
