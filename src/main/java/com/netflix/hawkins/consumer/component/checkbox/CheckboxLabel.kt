/*
 * Describes what a checkbox shows beside it: label text, an optional description as plain text or
 * a column of links, and an error message when set.
 */
package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.content.Content
import com.netflix.hawkins.consumer.component.label.TokenVariant

/** The text beside a checkbox, with an optional description and an optional error message. */
data class CheckboxLabel(
    val text: String,
    val description: CheckboxDescription? = null,
    val error: String? = null,
)

/** The description under a checkbox label: plain text or a column of links. */
sealed class CheckboxDescription {
    data class Text(val text: String) : CheckboxDescription()

    /**
     * Links use the Primary label variant unless given another.
     */
    data class Links(
        val links: List<Content.Links.Link>,
        val variant: TokenVariant = TokenVariant.Primary,
    ) : CheckboxDescription()
}
