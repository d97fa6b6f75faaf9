/*
 * Holds an account's owner GUID, optional non-member flag and membership status, and its profiles,
 * each pairing a __typename with ProfileFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

data class AccountFields(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile>,
    val membershipStatus: MembershipStatus?
) : i0_2 {
    data class Profile(
        val __typename: String,
        val profileFields: ProfileFields
    )
}
