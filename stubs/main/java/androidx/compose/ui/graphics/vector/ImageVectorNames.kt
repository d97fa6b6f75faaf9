// Stand-in for Compose UI's ImageVector.Companion under the obfuscated name c_2 the top bars' logo
// names: k is the companion.
package androidx.compose.ui.graphics.vector

@Suppress("ClassName")
object c_2 {
    val k: ImageVector.Companion = ImageVector
}
