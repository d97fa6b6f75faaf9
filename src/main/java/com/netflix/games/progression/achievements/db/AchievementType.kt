/*
 * Entry order fixes the stored values, GOAL_BASED as 0 and STAT_THRESHOLD as 1, so reordering the
 * entries changes how stored rows are read.
 */
package com.netflix.games.progression.achievements.db

/** Kind of an achievement; stored as its ordinal by [Converters]. */
enum class AchievementType {
    GOAL_BASED,
    STAT_THRESHOLD,
}
