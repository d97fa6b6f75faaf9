/*
 * Room's converters between the two enums and Int columns. Reading an unknown state code gives
 * null.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.TypeConverter

/** Column forms of [AchievementType] (its ordinal) and [AchievementState] (its code). */
class Converters {
    @TypeConverter
    fun fromAchievementType(type: AchievementType): Int = type.ordinal

    /**
     * entries is a list, so an ordinal past its end throws IndexOutOfBoundsException instead of
     * returning null.
     */
    @TypeConverter
    fun toAchievementType(value: Int): AchievementType = AchievementType.entries[value]

    @TypeConverter
    fun fromAchievementState(state: AchievementState): Int = state.code

    /** Null for a code no state has. */
    @TypeConverter
    fun toAchievementState(code: Int): AchievementState? = AchievementState.byCode()[code]
}
