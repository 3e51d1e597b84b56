/*
 * Holds the suspended state of MatchRepository.resolveMatchById: the saved repository, matchId,
 * the last result and a label that records where to resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadWhenMatchTypeUnknownContinuation(
    val matchRepository: MatchRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    lateinit var repositoryRef: MatchRepository
    var matchId: Long = 0
    var result: Any? = null
    var label: Int = 0

    // Stores the result, marks the continuation as resumed and re-enters the state machine
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit of label flags this as a resumed call rather than a fresh one.
        label = label or Int.MIN_VALUE
        return matchRepository.resolveMatchById(
            0L,
            this
        )
    }
}
