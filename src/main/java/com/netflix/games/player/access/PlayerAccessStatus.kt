package com.netflix.games.player.access

/** [PlayerAccessState] under the name the access check's logging uses. */
typealias PlayerAccessStatus = PlayerAccessState
