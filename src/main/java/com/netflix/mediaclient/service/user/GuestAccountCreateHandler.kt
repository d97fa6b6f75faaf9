/*
 * Creates a guest account off the main thread. On success it writes the account into the user
 * store, selects its current profile and tells listeners of the login, and only then reports back.
 * Every result reaches the step callback from an IO worker thread. A failure skips all the store
 * writes.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.GuestAccountCreator
import com.netflix.mediaclient.service.user.request.GuestAccountRepository
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user agent's create-guest-account step ([GuestAccountCreator]); the user agent reaches it
 * as `GuestAccountCreator`. As after the account-confirm step, the created account becomes the
 * stored user, signed in with its profile selected, and the flow's state goes to the step callback.
 */
class GuestAccountCreateHandler(
    private val userAgent: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val clLogger: ClLogger,
    private val loggingAgent: LoggingAgent,
) {
    /**
     * Returns at once; the callback fires later from the launched coroutine.
     */
    fun create(callback: UserAgent.NgpSignupStepCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = GuestAccountCreator(
                userAgent.getContext(), userAgent.getGraphQLClient(), userAgent.getCurrentAppLanguage()
            ).createAccount()
            when (result) {
                is GuestAccountRepository.Result.Failure -> callback.onFailure(result.status, result.result)
                is GuestAccountRepository.Result.Success -> {
                    val accountData = AccountDataParser.toAccountData(result.accountFields)
                    // The credential id is set before the user and profiles are stored, the same
                    // order the password and SSO sign-ins use.
                    userAgent.userStore.credentialRegistry.setUserId(accountData.accountInfo().userGuid)
                    userAgent.userStore.updateUser(accountData.accountInfo())
                    userAgent.userStore.updateProfiles(accountData.profiles())
                    // As a sign-in selects its profile (loginUser), the guest's profile becomes the
                    // current one, with the gamer credentials the access check needs; then the
                    // listeners hear of the login (the player access service checks access again).
                    userAgent.selectProfile(userAgent.getCurrentProfileGuid(), null)
                    // Listeners are told of the login before the step callback runs, with a
                    // Handler bound to the main looper passed along for them.
                    UserStatusNotifier.notifyLogin(Handler(Looper.getMainLooper()), userAgent.userStatusListeners)
                    // Success hands back the creator's accountCreationResult, not the parsed
                    // account data.
                    callback.onSuccess(result.accountCreationResult)
                }
            }
        }
    }
}
