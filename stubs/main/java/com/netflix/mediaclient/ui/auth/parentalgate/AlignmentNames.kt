// Names: Compose's alignments under the obfuscated names the PIN display's previews call
// (Alignment.a for the companion, .o() for the box's content alignment, taken as Center).
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.ui.Alignment

val Alignment.Companion.a: Alignment.Companion
    get() = this

fun Alignment.Companion.o(): Alignment = Center
