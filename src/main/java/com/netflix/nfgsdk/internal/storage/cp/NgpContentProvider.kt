/*
 * Maps provider calls onto one private SharedPreferences file keyed by the URI's last path
 * segment. A query returns a one-column cursor with zero or one row, and an insert stores the BLOB
 * value and returns the same URI. A delete removes the key and reports 1 or 0, and an update
 * changes nothing.
 */
package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * The provider through which the maker's games on one device share the NGP store; the manifest
 * declares it under the store's signature permission, as `GameConfigurationChecks` requires. It
 * keeps each blob of the store (`NgpStoreApi`) by its name, the URI's last segment, in its own
 * preferences, so that blobs outlast a restart: a query answers the blob in the column [BLOB]
 * (no row if there is none), an insert puts the values' [BLOB] under the name, a delete removes it.
 */
class NgpContentProvider : ContentProvider() {
    /**
     * Lazy, so the preferences are opened on first use after onCreate, when context is available.
     */
    private val blobs by lazy { context!!.getSharedPreferences(STORE, Context.MODE_PRIVATE) }

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = MatrixCursor(arrayOf(BLOB)).apply { blobs.getString(uri.lastPathSegment, null)?.let { addRow(arrayOf(it)) } }

    override fun getType(uri: Uri): String? = null

    /**
     * commit writes synchronously, so a query right after sees the value; a missing BLOB value
     * stores null, which removes the key.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        uri.also { blobs.edit().putString(it.lastPathSegment, values?.getAsString(BLOB)).commit() }

    /**
     * Reports 1 only when the key existed before it was removed, otherwise 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        if (blobs.contains(uri.lastPathSegment)) 1.also { blobs.edit().remove(uri.lastPathSegment).commit() } else 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /** The column a blob is read from and written to. */
        const val BLOB = "blob"
        private const val STORE = "ngpstore"
    }
}
