/*
 * Stores pending requests in an encrypted Room database and exposes suspend calls to count, read,
 * insert, delete and clear them. Every call goes through openDatabase, which opens the database
 * lazily on the IO dispatcher under a mutex, so one instance is built and shared. If the
 * encryption key is missing before the first open, the old database file is deleted first.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloud.database.DatabaseKeyProviderImpl as EncryptionKeyProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RequestDatabaseManager(
    private val context: Context,
) {

    private val encryption = EncryptionKeyProvider(
        context,
        "pending_operation_db_encryption_key"
    )
    private val mutex = Mutex()

    /**
     * Built once and then reused by every call; only read or written while the mutex is held.
     */
    private var database: RequestDatabase? = null

    private suspend fun clearDatabase() {
        openDatabase().clearAllTables()
    }

    suspend fun count(): Int = openDatabase().requestDao().count()

    suspend fun getEntry(
        type: String,
        id: String
    ): RequestEntry? = openDatabase().requestDao().getEntry(type, id)

    suspend fun getAll(): List<PendingOperation> = openDatabase().requestDao().getAll()

    suspend fun insert(entry: RequestEntry) {
        openDatabase().requestDao().insert(entry)
    }

    suspend fun delete(
        type: String,
        id: String,
        data: String
    ) {
        openDatabase().requestDao().delete(type, id, data)
    }

    private suspend fun openDatabase(): RequestDatabase =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Without its encryption key the existing database cannot be opened, so drop it
                if (database == null && !encryption.hasKey()) {
                    Log.d("nf_request_db", "Database key not found. Clear Request database.")
                    context.deleteDatabase("pending_operation_db")
                }
                // The key check runs only before the first build; later calls return the cached
                // instance.
                database ?: buildDatabase().also { database = it }
            }
        }

    private fun buildDatabase(): RequestDatabase {
        val builder = Room.databaseBuilder(
            context,
            RequestDatabase::class.java,
            "pending_operation_db"
        )
        // The provider's extension on the builder sets the open helper factory that applies the
        // key.
        return with(encryption) { builder.openHelperFactory() }.build()
    }

    fun clearBlocking() {
        // Blocks the calling thread until the tables are cleared on the IO dispatcher.
        runBlocking { clearDatabase() }
    }

    companion object
}
