/*
 * Supplies the database passphrase: it reads it from a key-value store under the given key, or,
 * when the value is missing or empty, generates 32 random bytes, encodes them, saves the text and
 * returns it. The useMsl flag picks the store for both reads and writes, so hasStoredKey and
 * getOrCreateKey always consult the same place. The encrypted prefs are built lazily, on first use
 * by that path.
 */
package com.netflix.nfgsdk.internal.cloud.database

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.msl.MslStoreProvider
import com.netflix.mediaclient.util.ByteEncoder
import com.netflix.mediaclient.util.EncryptedPrefStore
import com.netflix.mediaclient.util.StringUtils as TextChecks
import java.security.SecureRandom

class DatabaseKeyHandler(
    private val context: Context,
    private val key: String
) {
    // Keys are kept in the MSL secure store; the encrypted prefs are the other store
    private val useMsl = true

    private val prefs by lazy {
        EncryptedPrefStore(
            context
        )
    }

    /**
     * Errors are logged and turned into null, so a failing store reads the same as a missing key.
     */
    private fun readFromMsl(): String? {
        return try {
            MslStoreProvider.getSecureStore().promote(key)
        } catch (t: Throwable) {
            Log.error(
                "nf_cloud_databaseKeyHandler",
                t,
                "Failed to load MSL store from secure store"
            )
            null
        }
    }

    private fun readFromPrefs(): String? {
        return try {
            prefs.get(key)
        } catch (t: Throwable) {
            Log.error(
                "nf_cloud_databaseKeyHandler",
                t,
                "Failed to get from encrypted pref"
            )
            null
        }
    }

    /**
     * True only when the selected store yields a non-empty string; read failures count as no key.
     */
    fun hasStoredKey(): Boolean {
        return TextChecks.isNotEmpty(
            if (useMsl) {
                readFromMsl()
            } else {
                readFromPrefs()
            }
        )
    }

    fun getOrCreateKey(): CharArray {
        // Unlike hasStoredKey, the secure store is read here without a catch, so a read failure
        // propagates instead of leading to a new key.
        val readKey = if (useMsl) {
            MslStoreProvider.getSecureStore().promote(key)
        } else {
            readFromPrefs()
        }
        // A stored empty string is treated as absent and replaced by a fresh key.
        if (readKey != null && TextChecks.isNotEmpty(readKey)) {
            return readKey.toCharArray()
        }
        val passphrase = ByteArray(32)
        // getInstanceStrong may block while gathering entropy and throws if no strong algorithm is
        // available.
        val random = SecureRandom.getInstanceStrong()
        random.nextBytes(passphrase)
        val base64Key = ByteEncoder.encode(passphrase)
        // A secure store failure is logged and rethrown; a prefs store failure is only logged.
        if (useMsl) {
            try {
                MslStoreProvider.getSecureStore().store(key, base64Key)
            } catch (t: Throwable) {
                Log.error(
                    "nf_cloud_databaseKeyHandler",
                    t,
                    "Failed to load MSL store from secure store"
                )
                throw t
            }
        } else {
            try {
                prefs.set(key, base64Key)
            } catch (t: Throwable) {
                Log.error(
                    "nf_cloud_databaseKeyHandler",
                    t,
                    "Failed to put in encrypted pref"
                )
            }
        }
        return base64Key.toCharArray()
    }

    companion object
}
