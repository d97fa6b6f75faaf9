package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.remote.AchievementSource

/** What the achievements service takes from the game-features agent: the local store and the server side. */
class AchievementsComponent(val dao: AchievementDao, val dataSource: AchievementSource)
