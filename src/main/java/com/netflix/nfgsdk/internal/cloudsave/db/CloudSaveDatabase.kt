/*
 * Callers reach slot rows through slotDao, which the concrete database class implements.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase

/** The cloud-save slots (`cloud_save_db`, version 2); built by [CloudSaveDatabase_Impl]. */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun slotDao(): SlotDao
}
