package com.netflix.mediaclient.ui.auth

/** What back does on the sign-in screen, by how the sign-in was reached. */
enum class LoginBackPressFlow { NONE, BACK_TO_DISMISS, BACK_TO_WELCOME_GUEST, BACK_TO_FINISH }

/** What back does on the registration screen: back to sign-in, or out of the flow. */
enum class RegisterBackPressFlow { BACK_TO_LOGIN, BACK_TO_FINISH }
