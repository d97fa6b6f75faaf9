/*
 * Builds account data from a fragment in one pass. The account record takes the owner's guid and
 * membership status, and every profile is wrapped in order, with no filtering.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/** Turns the account fields of a server answer into the user agent's account data. */
object AccountDataParser {
    /** An account the user agent can keep names its owner and its membership. */
    @JvmStatic
    fun hasRequiredFields(fields: AccountFields): Boolean = fields.ownerGuid.isNotEmpty() && fields.membershipStatus != null

    /** The account is named after its owner's profile. */
    @JvmStatic
    fun toAccountData(fields: AccountFields): AccountData {
        // The first profile flagged as owner names the account. With no owner flagged, the user's
        // profile name is null.
        val owner = fields.profiles.firstOrNull { it.profileFields.isAccountOwner == true }?.profileFields
        // A null isNonMember counts as false.
        val user = UserImpl(fields.ownerGuid, owner?.name, fields.membershipStatus, fields.isNonMember == true)
        return AccountData(user, fields.profiles.map { UserProfileImpl(it.profileFields) })
    }
}
