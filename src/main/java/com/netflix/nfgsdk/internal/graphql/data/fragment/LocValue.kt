/*
 * Holds one string value, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class LocValue(
    val value: String?
) : i0_2
