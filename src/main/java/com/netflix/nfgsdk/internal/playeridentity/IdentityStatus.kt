/*
 * Plain constants with no data; callers compare against them, as AutoHandleAgent checks for Ok
 * before clearing its store.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a player-identity request (set handle, handle availability). Written from its callers:
 * the constants are the ones `SetHandleRequest` and `CheckHandleAvailabilityRequest` name; the user
 * agent reaches it as `SetHandleStatus`.
 */
enum class IdentityStatus {
    Ok,
    ModerationError,
    UnavailableError,
    ValidationError,
    NetworkError,
    ServerUnavailableError,
    ServerInternalError,
    Unknown
}
