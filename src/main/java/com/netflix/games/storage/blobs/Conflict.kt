package com.netflix.games.storage.blobs

/**
 * The two copies of a blob in conflict: the one on the device and the one on the server.
 */
data class Conflict(
  val localBlob: BlobContainer,
  val remoteBlob: BlobContainer
)
