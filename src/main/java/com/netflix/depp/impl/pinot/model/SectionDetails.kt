/*
 * Wraps an optional trailing item and exposes it under the names the layouts use. Every accessor
 * on SectionTrailer returns the trailer itself except type() and enabled(), so a chain such as
 * footer()?.content().action().enabled() ends at the same isEnabled flag.
 */
package com.netflix.depp.impl.pinot.model

/**
 * A section's trailing item (a tile or footer after its entities), with the names the section
 * layouts read it by. The page and section-edge queries select no trailing item, so a section's
 * [sectionFragment] is null and no layout adds one.
 */
class SectionDetails(val sectionFragment: SectionTrailer?) {
    fun footer(): SectionTrailer? = sectionFragment
}

/**
 * A trailing item of [type], shown when [isEnabled].
 */
class SectionTrailer(private val type: String?, val isEnabled: Boolean) {
    val content: SectionTrailer get() = this
    val trailingFragment: SectionTrailer get() = this
    val trailing: SectionTrailer get() = this

    fun type(): String? = type
    fun content(): SectionTrailer = this
    fun action(): SectionTrailer = this
    fun config(): SectionTrailer = this
    fun enabled(): Boolean = isEnabled
}
