package com.netflix.games.storage.blobs

/**
 * A deleted blob: the [conflict] when the server held another copy of it, else null.
 */
data class DeletePlayerBlobResult(
  val conflict: Conflict?
)
