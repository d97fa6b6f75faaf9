/*
 * Declares callback-based cloud-save operations by blob id. Reads and deletes can report a
 * conflict between local and remote copies, and resolveConflict settles one by keeping either
 * side.
 */
package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * Cloud saves: the player's named blobs, read, written and deleted, and the choice between a
 * local and a remote copy in conflict.
 */
interface BlobStoreApi {
  fun getPlayerBlobs(callback: Callback<List<String>>)

  fun writePlayerBlob(id: String, blobContainer: BlobContainer, callback: Callback<WritePlayerBlobResult>)

  fun readPlayerBlob(id: String, callback: Callback<ReadPlayerBlobResult>)

  fun deletePlayerBlob(id: String, callback: Callback<DeletePlayerBlobResult>)

  fun resolveConflict(id: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
