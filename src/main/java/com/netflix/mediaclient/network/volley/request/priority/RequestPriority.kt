/*
 * The constants are declared from lowest to highest, so ordinal order rises with priority.
 */
package com.netflix.mediaclient.network.volley.request.priority

/**
 * The queue priority a request asks for; sent with the request as its name.
 */
enum class RequestPriority {
    LOW,
    NORMAL,
    HIGH
}
