/*
 * Apollo fragment data pairing a __typename with an optional PinotHawkinsButton fragment, which is
 * null when absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.Button as PinotHawkinsButton

data class PinotButton(
    val __typename: String,
    val pinotHawkinsButton: PinotHawkinsButton?
): Fragment.Data
