// Stand-ins for obfuscated names of kotlinx.coroutines: they hand on to the real dispatchers, jobs and scopes.
package o10

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

typealias d0_2 = CoroutineScope

@Suppress("ClassName")
object q0_2 {
    /** Dispatchers.IO. */
    @JvmField val b: CoroutineDispatcher = Dispatchers.IO
}

@Suppress("ClassName")
object m1_2 {
    /** SupervisorJob(). */
    fun a(): Job = SupervisorJob()
    /** Job.cancel(). */
    fun b(job: Job) = job.cancel()
}
