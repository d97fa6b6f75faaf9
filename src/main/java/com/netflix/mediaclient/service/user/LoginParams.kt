/*
 * Describes the inputs for a login as a closed set of variants: a password login with optional
 * country, recaptcha and profile options, an OAuth2 login from an authorization code and state,
 * and a variant that carries a ready login result instead of credentials. Each variant fixes its
 * authType and passes its own retry count and starting retry delay to the shared base.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.service.user.request.LoginResult as LoginResponse

/**
 * The retry fields are open so each data class can redeclare them as its own constructor
 * properties, which puts them in equals, hashCode and copy, while still handing them to this
 * constructor. The defaults are one retry for password and four for OAuth2, both starting at 200
 * ms, and zero retries at 0 ms for the fake variant.
 */
sealed class LoginParams(
    val authType: AuthType,
    open val maxRetries: Int,
    open val retryDelayStartMilliseconds: Long
) {

    /**
     * Native password login
     */
    data class NativeLoginParams(
        val id: String,
        val password: String,
        val countryCode: String? = null,
        @JvmField val countryIsoCode: String? = null,
        @JvmField val isSmartLockLogin: Boolean = false,
        val recaptchaResponseTime: Int = 0,
        val recaptchaResponseToken: String? = null,
        val recaptchaError: String? = null,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
        val autoProfileSelect: Boolean = false,
        val autoSetHandle: Boolean = false,
        override val maxRetries: Int = 1,
        override val retryDelayStartMilliseconds: Long = 200
    ) : LoginParams(
        authType = AuthType.password,
        maxRetries = maxRetries,
        retryDelayStartMilliseconds = retryDelayStartMilliseconds,
    )

    /**
     * OAuth2 login
     */
    data class OAuth2LoginParams(
        val authCode: String,
        val state: String,
        val profileIconSize: ProfileIconSize? = ProfileIconSize.SIZE_320,
        override val maxRetries: Int = 4,
        override val retryDelayStartMilliseconds: Long = 200
    ) : LoginParams(
        authType = AuthType.oAuth2,
        maxRetries = maxRetries,
        retryDelayStartMilliseconds = retryDelayStartMilliseconds,
    )

    /**
     * Fake login that carries a login response
     */
    class FakeLoginParams protected constructor() : LoginParams(
        authType = AuthType.password,
        maxRetries = 0,
        retryDelayStartMilliseconds = 0,
    ) {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, and
         * equals, hashCode and toString all read it.
         */
        lateinit var response: LoginResponse
            private set

        /**
         * authType is left out of the comparison because every instance of this class uses
         * password.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FakeLoginParams) return false
            if (maxRetries != other.maxRetries) return false
            if (retryDelayStartMilliseconds != other.retryDelayStartMilliseconds) return false
            return response == other.response
        }

        override fun hashCode(): Int =
            (maxRetries.hashCode() * 31 + retryDelayStartMilliseconds.hashCode()) * 31 + response.hashCode()

        override fun toString(): String =
            "FakeLoginParams(maxRetries=$maxRetries, retryDelayStartMilliseconds=$retryDelayStartMilliseconds, response=$response)"
    }

    companion object {
        /**
         * A password login as the headless test hook asks for it: [headless] selects the profile
         * itself and [silent] sets a handle without asking.
         */
        @Suppress("FunctionName")
        fun Credentials(email: String, password: String, sizeOption: ProfileIconSize?, headless: Boolean, silent: Boolean) =
            NativeLoginParams(email, password, profileIconSize = sizeOption, autoProfileSelect = headless, autoSetHandle = silent)
    }
}
