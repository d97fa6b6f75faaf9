/*
 * Builds PresenceInfoResult values in which exactly one of presenceInfo and error is set, never
 * both.
 */
package com.netflix.games.social

import kotlin.jvm.JvmStatic

public object PresenceInfoResults {
    /**
     * JvmStatic lets Java callers call these directly rather than through INSTANCE.
     */
    @JvmStatic
    public fun failure(error: Int): PresenceInfoResult {
        return PresenceInfoResult(
            presenceInfo = null,
            error = com.netflix.games.Error(error),
        )
    }

    @JvmStatic
    public fun success(presenceInfo: PresenceInfo): PresenceInfoResult {
        return PresenceInfoResult(
            presenceInfo = presenceInfo,
            error = null,
        )
    }
}
