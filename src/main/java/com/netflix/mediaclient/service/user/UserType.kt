package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as GraphQlMembershipStatus

/**
 * User type (guest, registered guest, or member)
 */
enum class UserType {
    GUEST, REGISTERED_GUEST, MEMBER;

    /**
     * Get [MembershipStatus] user type corresponding to this.
     */
    fun toMembershipStatus(): MembershipStatus = when (this) {
            // A one-to-one mapping. Every UserType has exactly one MembershipStatus.
            GUEST -> MembershipStatus.GUEST
            REGISTERED_GUEST -> MembershipStatus.REGISTERED_GUEST
            MEMBER -> MembershipStatus.MEMBER
        }

    /** The call form some files use for [toMembershipStatus]. */
    fun getMembershipStatus(): MembershipStatus = toMembershipStatus()

    companion object {
        /**
         * Deduce [UserType] from non-null `MembershipStatus`.
         *
         * @param membershipStatus Membership status
         *
         * @return `UserType` corresponding to the given `membershipStatus`; null
         * if `membershipStatus` is unknown (`MembershipStatus.UNKNOWN__`).
         */
        fun fromMembershipStatus(
            membershipStatus: GraphQlMembershipStatus,
        ): UserType? = when (membershipStatus) {
            // The when has no else, so any new GraphQlMembershipStatus value must be mapped here
            // before this compiles.
            GraphQlMembershipStatus.CURRENT_MEMBER -> MEMBER
            // Anyone registered but not currently a member counts as a registered guest, whether a
            // former member or never one.
            GraphQlMembershipStatus.FORMER_MEMBER, GraphQlMembershipStatus.NEVER_MEMBER ->
                REGISTERED_GUEST
            // Despite the "member" in its name, a non-registered member is treated as a plain
            // guest.
            GraphQlMembershipStatus.NON_REGISTERED_MEMBER -> GUEST
            // An unknown status yields null. Every predicate below returns false for null,
            // including isMemberOrRegisteredGuest, which excludes null explicitly.
            GraphQlMembershipStatus.UNKNOWN__ -> null
        }

        /**
         * Determine if provided user type is guest
         *
         * @param userType User type to be evaluated; null is valid
         *
         * @return True if `userType` is guest; else false
         */
        fun isGuest(userType: UserType?): Boolean = userType == GUEST

        /**
         * Determine if provided user type is member
         *
         * @param userType User type to be evaluated; null is valid
         *
         * @return True if `userType` is member; else false
         */
        fun isMember(userType: UserType?): Boolean = userType == MEMBER

        /**
         * Determine if provided user type is member or registered guest
         *
         * @param userType User type to be evaluated; null is valid
         *
         * @return True if `userType` is member or registered guest; else false
         */
        fun isMemberOrRegisteredGuest(userType: UserType?): Boolean =
            userType != GUEST && userType != null

        /**
         * Determine if provided user type is registered guest
         *
         * @param userType User type to be evaluated; null is valid
         *
         * @return True if `userType` is registered guest; else false
         */
        fun isRegisteredGuest(userType: UserType?): Boolean = userType == REGISTERED_GUEST

        /**
         * Whether a handle the player sets is kept with the guest account data: the user agent's one
         * caller stores it there, so guests and registered guests (no code says more).
         */
        fun supportsHandle(userType: UserType?): Boolean = userType == GUEST || userType == REGISTERED_GUEST
    }
}
