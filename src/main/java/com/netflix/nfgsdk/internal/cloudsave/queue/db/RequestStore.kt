package com.netflix.nfgsdk.internal.cloudsave.queue.db

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A store for requests that are in the queue. */
class RequestStore {
    private val entries = mutableMapOf<String, Any>()

    /**
     * Serializes access to entries across coroutines. The Mutex is not reentrant, so no method
     * here may be called while it is held.
     */
    private val mutex = Mutex()

    /** Put a value into the request store. */
    suspend fun put(key: String, value: Any) {
        mutex.withLock { entries[key] = value }
    }

    /** Remove a value from the request store. */
    suspend fun remove(key: String): Any? {
        // Returns the removed value, or null if the key was absent.
        return mutex.withLock { return entries.remove(key) }
    }

    /** Get a value from the request store. */
    suspend fun get(key: String): Any? {
        return mutex.withLock { return entries[key] }
    }

    /** Get a value from the request store. */
    suspend fun lookup(key: String): Any? {
        return mutex.withLock { return entries[key] }
    }

    /** Return all the keys in the request store. */
    suspend fun keys(): Set<String> {
        return mutex.withLock { return entries.keys.toSet() }
    }

    /** Returns the size of the request store. */
    suspend fun size(): Int {
        return mutex.withLock { return entries.size }
    }

    /** Clears the request store. */
    fun clear() {
        return runBlocking { mutex.withLock { entries.clear() } }
    }
}
