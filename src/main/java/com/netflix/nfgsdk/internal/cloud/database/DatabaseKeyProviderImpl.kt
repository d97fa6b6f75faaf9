/*
 * Configures a Room builder to open its database through SQLCipher, using the DatabaseKeyHandler
 * key as UTF-8 bytes for the passphrase.
 */
package com.netflix.nfgsdk.internal.cloud.database

import android.content.Context
import androidx.room.RoomDatabase
import java.nio.CharBuffer
import java.nio.charset.Charset
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

class DatabaseKeyProviderImpl(context: Context, key: String) : DatabaseKeyProvider {

    private val keyHandler = DatabaseKeyHandler(context, key)

    override fun <T : RoomDatabase> RoomDatabase.Builder<T>.openHelperFactory(): RoomDatabase.Builder<T> {
        // Called first, before the key is read or created.
        DatabaseSetup.prepare()
        val charArray = keyHandler.getOrCreateKey()
        // The SQLCipher passphrase is the key encoded as UTF-8 bytes
        val passphrase = if (charArray.isNotEmpty()) {
            val byteBuffer = Charset.forName("UTF-8").encode(CharBuffer.wrap(charArray))
            // Only limit() bytes are copied because the buffer returned by encode can have spare
            // capacity past its contents.
            ByteArray(byteBuffer.limit()).also { byteBuffer.get(it) }
        } else {
            ByteArray(0)
        }
        val factory = SupportOpenHelperFactory(passphrase)
        // With one argument this resolves to the Builder's own member rather than this extension,
        // since members take precedence.
        return openHelperFactory(factory)
    }

    fun hasKey(): Boolean {
        return keyHandler.hasStoredKey()
    }

    companion object
}
