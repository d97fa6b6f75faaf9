package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementStore

/**
 * What the achievements service and screens take from the game-features agent: the local store
 * (its DAO and, for the screens' repository, the store itself), the server side and the CL logger.
 */
class AchievementsComponent(
    val dao: AchievementDao,
    val dataSource: AchievementSource,
    val store: AchievementStore,
    val logger: AchievementLogger,
)
