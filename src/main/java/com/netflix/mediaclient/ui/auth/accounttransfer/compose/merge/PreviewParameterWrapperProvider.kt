/*
 * Supplies a single default PreviewParams to Compose previews.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class PreviewParameterWrapperProvider : PreviewParameterProvider<PreviewParams> {
    /**
     * The sequence holds one entry, so it yields one preview.
     */
    override val values: Sequence<PreviewParams> = sequenceOf(
        PreviewParams(),
    )
}
