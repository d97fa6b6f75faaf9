package com.netflix.games.storage.blobs

/**
 * A written blob: the server's sync stamp of the saved copy, null when it was not saved remotely.
 */
data class WritePlayerBlobResult(
  val serverSyncTimestamp: String?
)
