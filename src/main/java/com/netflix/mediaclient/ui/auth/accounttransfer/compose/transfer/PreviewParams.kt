/*
 * Holds the only option that previews vary, which defaults to a member with progress.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

internal data class PreviewParams(
    val memberHasProgress: Boolean = true
)
