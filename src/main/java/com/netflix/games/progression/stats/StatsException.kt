package com.netflix.games.progression.stats

/** A failed stats request; [errorCode] is the code the game's callback gets. */
class StatsException(val errorCode: Int, message: String, cause: Throwable? = null) : Exception(message, cause)
