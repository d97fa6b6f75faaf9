/*
 * Returns a builder of the same type, so the call chains before build().
 */
package com.netflix.nfgsdk.internal.cloud.database

import androidx.room.RoomDatabase

/** Configures a Room builder to open its database with the stored key. */
interface DatabaseKeyProvider {
    fun <T : RoomDatabase> RoomDatabase.Builder<T>.openHelperFactory(): RoomDatabase.Builder<T>
}
