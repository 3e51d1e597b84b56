@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the locals of loadTalleNixList, including the iterator over champs, so its loop can
 * resume after each suspension.
 */
internal class TalleNixContinuation(
        val repository: TalleNixRepositoryImpl,
        continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var championships: Any? = null

    var champItem: Any? = null

    var champs: Collection<Any?>? = null

    var champIterator: Iterator<Any?>? = null

    var loaded: Collection<Any?>? = null

    var result:Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the continuation as resumed for the state machine
        this.label = label or Int.MIN_VALUE
        // Resumes the same function with this object rather than making a fresh call.
        return repository.loadTalleNixList(this)
    }
}
