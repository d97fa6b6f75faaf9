/*
 * Carries only a required section id and implements i0_2.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class PinotZeroItemsSection(
    val id: String,
) : i0_2
