/*
 * Identifies a standard section treatment by its id alone, as an Apollo fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotStandardSectionTreatment(
    val id: String
) : Fragment.Data
