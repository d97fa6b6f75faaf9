/*
 * Wraps a BlobContainer whose bytes come from decoding an optional Base64 string.
 */
package com.netflix.games.storage.blobs

import java.util.Base64

class Base64BlobContainer(
  serverSyncTimestamp: String? = null,
  val base64String: String?,
) : BlobContainer(
  base64String?.let { Base64.getDecoder().decode(it) },
  serverSyncTimestamp,
)
