/*
 * Room database with a single DAO, obtained through socialPlayerDao(), for the social player rows.
 */
package com.netflix.games.social.db

import androidx.room.RoomDatabase

/** The social database (one table, social_player_table); built by [SocialDatabase_Impl]. */
internal abstract class SocialDatabase : RoomDatabase() {
    abstract fun socialPlayerDao(): SocialDao
}
