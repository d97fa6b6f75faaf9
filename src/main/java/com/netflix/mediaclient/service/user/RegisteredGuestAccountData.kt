package com.netflix.mediaclient.service.user

/**
 * Whether a guest account is still in its registration process.
 */
data class RegisteredGuestAccountData(
    val isInRegistrationProcess: Boolean = false,
) {
    companion object {
        /**
         * Lets Java callers use RegisteredGuestAccountData.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(isInRegistrationProcess: Boolean) =
            RegisteredGuestAccountData(isInRegistrationProcess = isInRegistrationProcess)
    }
}
