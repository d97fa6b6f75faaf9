/*
 * Immutable flags, defaulting to not in progress, unconfirmed, member progress true.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

internal data class State(
    val isInProgress: Boolean = false,
    val isConfirmed: Boolean = false,
    val memberHasProgress: Boolean = true,
)
