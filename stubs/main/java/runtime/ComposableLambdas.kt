// Stand-in for the obfuscated name under which compiler-lowered social UI files reach Compose
// runtime's composableLambdaInstance (androidx.compose.runtime.internal).
package runtime

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    fun lambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
}
