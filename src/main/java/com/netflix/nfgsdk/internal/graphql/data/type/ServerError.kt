/*
 * safeValueOf matches value exactly: "WEBP" gives WEBP, while "webp" or "PNG" gives UNKNOWN__. The
 * companion is named mode, so ServerError.mode.safeValueOf and ServerError.safeValueOf are the
 * same call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Image format enum of ArtworkParams.format/formats; the documents name WEBP and JPG. UNKNOWN__ is
 * the local fallback for values this build does not know.
 */
enum class ServerError(val value: String) {
    WEBP("WEBP"),
    JPG("JPG"),
    UNKNOWN__("UNKNOWN__");

    companion object mode {
        fun safeValueOf(value: String): ServerError = entries.find { it.value == value } ?: UNKNOWN__
    }
}
