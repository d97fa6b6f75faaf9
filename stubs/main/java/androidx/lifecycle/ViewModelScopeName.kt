// Stand-in name: lifecycle-viewmodel's viewModelScope under the obfuscated name the menu's action
// handler calls (androidx.lifecycle.s0_2.a); the served library does the work.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object s0_2 {
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
