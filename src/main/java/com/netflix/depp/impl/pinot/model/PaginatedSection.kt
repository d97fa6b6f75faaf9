/*
 * The defaults for sectionId and entitySection cast this to ServerElementSectionData, so an
 * implementation must be one to use them; cursor just returns endCursor.
 */
package com.netflix.depp.impl.pinot.model

/**
 * A section whose entities come in pages; [endCursor] is where the next page starts. The menu's
 * view model reads it as [cursor], finds the section by [sectionId] (its edge id, which the
 * section-edge query takes) and merges a new page into [entitySection].
 */
interface PaginatedSection {
    val endCursor: String?

    val cursor: String? get() = endCursor
    val sectionId: String get() = (this as ServerElementSectionData).sectionEdgeId
    val entitySection: ServerElementSectionData get() = this as ServerElementSectionData
}
