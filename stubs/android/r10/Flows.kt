// Stand-ins for obfuscated names of kotlinx.coroutines.flow: the real flow types under the names the code uses.
package r10

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

typealias e_2<T> = Flow<T>
typealias c_2<T> = Flow<T>
typealias t0_2<T> = StateFlow<T>
typealias s0_2<T> = StateFlow<T>
typealias g0_2<T> = StateFlow<T>
typealias a0_2<T> = StateFlow<T>
typealias b0_2<T> = StateFlow<T>

/** Runs [action] on each value of [flow] once collected (Flow.onEach). */
@Suppress("UNCHECKED_CAST", "ClassName")
class x_2<T>(flow: Flow<*>, action: suspend (T) -> Unit) : Flow<T> by (flow as Flow<T>).onEach(action)

@Suppress("ClassName")
object g_2 {
    /** Flow.launchIn(scope). */
    fun i(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
