/*
 * Pairs an account with its profile list and hands both back exactly as they were given, with no
 * check. toString includes both for logging.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** The signed-in account as the server describes it: the account itself and its profiles. */
class AccountData(private val user: User, private val profiles: List<UserProfile>) {
    fun accountInfo(): User = user

    fun profiles(): List<UserProfile> = profiles

    override fun toString(): String = "AccountData(user=$user, profiles=$profiles)"
}
