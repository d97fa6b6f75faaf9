// Stands in for the maker's coroutine helpers (package `concurrency`, not in the sources):
// only newJob, which the social real-time handler adds to its scope's context.
package concurrency

import kotlinx.coroutines.Job

object CoroutineContexts {
    fun newJob(): Job = Job()
}
