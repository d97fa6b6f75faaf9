// Stand-in for Compose UI's ImageVector.vectorResource under the obfuscated name b_2 the top bars'
// logo calls: b is the vector drawable of a resource id.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("ClassName")
object b_2 {
    @Composable
    fun b(companion: ImageVector.Companion, id: Int): ImageVector = companion.vectorResource(id)
}
