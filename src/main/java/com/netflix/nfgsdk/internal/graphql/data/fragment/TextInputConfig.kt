/*
 * Describes a text input's label, validation pattern, masking, length bounds and preset value;
 * every field is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class TextInputConfig(
    val label: Label?,
    val validationPattern: String?,
    val masked: Boolean?,
    val minLength: Int?,
    val maxLength: Int?,
    val value: String?
) : Fragment.Data {
    /**
     * Label wraps a nullable value, so a label can exist without any text.
     */
    data class Label(
        val value: String?
    )
}
