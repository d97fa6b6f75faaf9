// Stands in for the obfuscated name under which the decompiled code reaches kotlinx.coroutines'
// SupervisorJob (kotlinx-coroutines-core 1.10.2).
package la

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object z0_2 {
    @JvmStatic
    fun b(parent: Job? = null): CompletableJob = SupervisorJob(parent)
}
