/*
 * Models content as either plain text or a typed, immutable list of links, where each link pairs
 * its text with a click callback.
 */
package com.netflix.hawkins.consumer.component.content

import com.netflix.hawkins.consumer.component.label.TokenVariant as LinkType
import kotlinx.collections.immutable.ImmutableList

sealed class Content {
    override fun toString() = javaClass.simpleName

    data class PlainText(val text: String) : Content()

    data class Links(
        val type: LinkType,
        val links: ImmutableList<Link>,
    ) : Content() {
        data class Link(
            val text: String,
            val onClick: () -> Unit,
        )
    }
}
