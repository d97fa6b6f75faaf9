package com.netflix.games.social

import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as ServerPresenceStatus
import java.time.Instant

/**
 * Reads the server's presence and time values into the social database's forms. Times are ISO-8601
 * instants; a value that does not parse (an absent one reads "null") gives null.
 */
internal object SocialDataParser {
  fun parsePresenceStatus(status: ServerPresenceStatus?): PresenceStatus =
    if (status == ServerPresenceStatus.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

  /** When the player was last active; the server gives the time for either status. */
  @Suppress("UNUSED_PARAMETER")
  fun parseLastSeen(status: PresenceStatus, activeAt: String): Long? = parseTimestamp(activeAt)

  fun parseTimestamp(value: String): Long? =
    try {
      Instant.parse(value).toEpochMilli()
    } catch (e: java.time.DateTimeException) {
      null
    }
}
