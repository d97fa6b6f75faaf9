package com.netflix.depp.impl.pinot.model

/**
 * A section whose entities come in pages; [endCursor] is where the next page starts.
 */
interface PaginatedSection {
    val endCursor: String?
}
