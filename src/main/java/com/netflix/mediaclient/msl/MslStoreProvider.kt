/*
 * One process-wide store maps names to values in a concurrent map, so threads can read and write
 * it without extra locking. Calling store again with the same key overwrites the earlier value,
 * and promote returns null for a key that was never stored.
 */
package com.netflix.mediaclient.msl

import java.util.concurrent.ConcurrentHashMap

/** The MSL secure store holding named secrets (database keys); kept for the life of the process. */
object MslStoreProvider {
    private val secureStore = SecureStore()

    @JvmStatic
    fun getSecureStore(): SecureStore = secureStore

    class SecureStore {
        private val values = ConcurrentHashMap<String, String>()

        /** The value stored under [key], or null. */
        fun promote(key: String): String? = values[key]

        fun store(key: String, value: String) {
            values[key] = value
        }
    }
}
