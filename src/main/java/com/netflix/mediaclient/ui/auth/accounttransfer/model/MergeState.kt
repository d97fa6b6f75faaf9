/*
 * Holds two flags, both false by default, for a merge that is in progress or confirmed.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.model

data class MergeState(
    val isInProgress: Boolean = false,
    val isConfirmed: Boolean = false
)
