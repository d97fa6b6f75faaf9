package com.netflix.games.social

import java.time.Instant

/** Dates the server sends as ISO-8601 instants. */
object DateUtils {
    /** The instant [value] names, in epoch milliseconds. */
    fun parseTimestamp(value: String): Long = Instant.parse(value).toEpochMilli()
}
