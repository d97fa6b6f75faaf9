/*
 * Holds a consent entry's key, its required and pre-checked flags, and an optional Label pairing
 * __typename with a LocValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class ConsentFields (
    val consentKey: String,
    val required: Boolean,
    val label: Label?,
    val isPreChecked: Boolean
) : i0_2 {
    data class Label (
        val __typename: String,
        val locValue: LocValue
    )
}
