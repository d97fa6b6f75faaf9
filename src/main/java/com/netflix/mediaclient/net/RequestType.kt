/*
 * BROWSE is the only kind defined.
 */
package com.netflix.mediaclient.net

/**
 * The kind of a data request.
 */
enum class RequestType {
    BROWSE
}
