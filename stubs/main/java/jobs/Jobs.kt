// Stands in for the maker's coroutine job helper (package `jobs`, not in the sources): only
// createJob, which the social service adds to its scope's context.
package jobs

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A job whose children fail on their own, so one failed call does not cancel the service's scope. */
fun createJob(): Job = SupervisorJob()
