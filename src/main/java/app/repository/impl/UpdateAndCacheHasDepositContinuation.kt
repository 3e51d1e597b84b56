/*
 * Resumes CheckNewUserRepositoryImpl.updateAndCacheHasDeposit: each invokeSuspend stores the
 * result, ORs Int.MIN_VALUE into label and calls the method again with this object, so it
 * continues from its saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateAndCacheHasDepositContinuation(
    val repository: CheckNewUserRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repositoryRef: CheckNewUserRepositoryImpl? = null
    var result: Any? = null
    var `label`: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.updateAndCacheHasDeposit(this)
    }
}
