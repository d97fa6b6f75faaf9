// Stand-in names: Compose UI's ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed under the
// obfuscated names the discovery menu fragment sets (androidx.compose.ui.platform.d3_2.d_2.b); the
// served library does the work.
package androidx.compose.ui.platform

object d3_2 {
    object d_2 {
        val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}
