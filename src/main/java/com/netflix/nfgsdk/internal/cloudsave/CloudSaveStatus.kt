package com.netflix.nfgsdk.internal.cloudsave

/** Outcome of a cloud save request, as reported to the game and to metrics. */
enum class CloudSaveStatus {
    OK,
    NETWORK,
    INTERNAL,
    DISK_ACCESS,
    SLOT_CONFLICT,
    BLOB_NAME_NOT_FOUND,
    BLOB_NAME_INVALID,
    BLOB_LIMIT_EXCEEDED,
    BLOB_SIZE_LIMIT_EXCEEDED,
    PLAYER_NOT_SELECTED,
    INTERRUPTED_BY_PLAYER_SWITCH,
}
