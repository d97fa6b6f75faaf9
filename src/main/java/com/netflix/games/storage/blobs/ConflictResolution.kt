/*
 * Chooses which copy of a conflicting blob is kept: local or remote.
 */
package com.netflix.games.storage.blobs

enum class ConflictResolution {
  KEEP_LOCAL,
  KEEP_REMOTE
}
