/*
 * Holds optional blob bytes and an optional server sync timestamp, comparing and hashing the bytes
 * by content so containers with equal data count as equal.
 */
package com.netflix.games.storage.blobs

open class BlobContainer @JvmOverloads constructor(
  val blob: ByteArray? = null,
  val serverSyncTimestamp: String? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Since the classes must match exactly, two Base64BlobContainers compare only by decoded bytes
    // and timestamp, ignoring base64String.
    if (javaClass != other?.javaClass) return false

    other as BlobContainer

    if (blob != null) {
      if (other.blob == null) return false
      if (!blob.contentEquals(other.blob)) return false
    } else if (other.blob != null) return false
    if (serverSyncTimestamp != other.serverSyncTimestamp) return false

    return true
  }

  override fun hashCode(): Int {
    var result = blob?.contentHashCode() ?: 0
    result = 31 * result + (serverSyncTimestamp?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "blob=${blob?.let { String(it) }}, serverSyncTimestamp=$serverSyncTimestamp"
  }
}
