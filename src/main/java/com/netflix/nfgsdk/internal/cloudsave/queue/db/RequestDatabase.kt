/*
 * Exposes a single DAO, RequestDao, as the only access path to this Room database.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.RoomDatabase

/** The queue of pending cloud-save requests (`pending_operation_db`); built by [RequestDatabase_Impl]. */
abstract class RequestDatabase : RoomDatabase() {
    abstract fun requestDao(): RequestDao
}
