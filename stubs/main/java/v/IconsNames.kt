// Stand-in for Material icons' Icons.AutoMirrored.Filled under the obfuscated name v.a_2 the top
// bars' back arrows name: a is the icon set.
package v

import androidx.compose.material.icons.Icons

@Suppress("ClassName")
object a_2 {
    val a: Icons.AutoMirrored.Filled = Icons.AutoMirrored.Filled
}
