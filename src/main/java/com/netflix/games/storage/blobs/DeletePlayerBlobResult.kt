package com.netflix.games.storage.blobs

/**
 * A deleted blob: its name, when known.
 */
data class DeletePlayerBlobResult(
  val blobName: String?
)
