/*
 * Plain constants read from SuggestHandleRequest's Result: Ok arrives with a handle and the others
 * without one, and NetworkError and ServerInternalError come from failed requests.
 */
package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a handle suggestion (the upiSuggestHandle mutation): a suggested handle, the
 * suggestion pool used up, too many requests, or the request failing. Written from the identity
 * screen's callers.
 */
enum class SuggestHandleStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    NoMoreSuggestHandlesError,
    ThrottledError,
}
