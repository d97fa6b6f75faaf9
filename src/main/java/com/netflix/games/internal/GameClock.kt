package com.netflix.games.internal

/** [Clock] under the name the player access check's logging uses. */
typealias GameClock = Clock
