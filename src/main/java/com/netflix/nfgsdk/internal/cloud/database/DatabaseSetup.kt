/*
 * Loads libsqlcipher.so by its short name; if the library is missing, UnsatisfiedLinkError reaches
 * the caller.
 */
package com.netflix.nfgsdk.internal.cloud.database

/** Loads SQLCipher's native library before an encrypted database is opened. */
object DatabaseSetup {
    fun prepare() {
        System.loadLibrary("sqlcipher")
    }
}
