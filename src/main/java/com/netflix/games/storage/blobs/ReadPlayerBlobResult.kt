package com.netflix.games.storage.blobs

/**
 * A read blob, and the [conflict] when the local and remote copies differ.
 */
data class ReadPlayerBlobResult(
  val blobContainer: BlobContainer,
  val conflict: Conflict?
)
