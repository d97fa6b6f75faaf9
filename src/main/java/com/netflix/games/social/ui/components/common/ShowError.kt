/*
 * ShowError holds the state of one error dialog. Several alias getters give the same two values
 * under the names different callers use. messageRes picks the dialog's text from the code, and any
 * code not listed, including null, gives the unknown-failure message.
 */
package com.netflix.games.social.ui.components.common

import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.nfgsdk.R

/**
 * Whether a screen shows its error dialog, the error's [code], and the event the screen's handler
 * gets once the dialog is closed ([uiEventOnClose]; the dialog's close event carries it as the
 * error's id).
 */
data class ShowError(
    val isShown: Boolean,
    val code: Int? = null,
    val uiEventOnClose: UiEvent? = null,
) {
    /**
     * Always equals isShown.
     */
    val isVisible: Boolean
        get() = isShown

    /**
     * Always equals uiEventOnClose; errorKey and errorType below return the same event.
     */
    val errorId: UiEvent?
        get() = uiEventOnClose

    /**
     * Same value as errorId.
     */
    val errorKey: UiEvent?
        get() = uiEventOnClose

    /**
     * Same value as errorId.
     */
    val errorType: UiEvent?
        get() = uiEventOnClose

    /** The message for [code], as the social error dialog words it. */
    val messageRes: Int
        get() = when (code) {
            -7 -> R.string.error_no_network_message
            -6112, -6114 -> R.string.social_friend_other_player_limit_reach_error_description
            -6113, -6111 -> R.string.social_friend_limit_reached_error_description
            else -> R.string.error_login_failure_unknown_message
        }
}
