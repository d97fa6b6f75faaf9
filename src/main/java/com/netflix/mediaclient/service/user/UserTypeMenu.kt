package com.netflix.mediaclient.service.user

/*
 * The user type checks the discovery menu makes (written from its callers).
 */

/** Anyone signed in without a membership: a guest or a registered guest. */
fun UserType.Companion.isNonMember(userType: UserType?): Boolean = userType != null && userType != UserType.MEMBER

/** A registered guest's account has no profiles to switch between (chosen here). */
fun UserType.Companion.isProfileSwitchRestricted(userType: UserType?): Boolean = userType == UserType.REGISTERED_GUEST

/** The member type under the name the menu's previews use. */
val UserType.Companion.Rich: UserType get() = UserType.MEMBER
