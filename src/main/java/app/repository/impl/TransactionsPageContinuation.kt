/*
 * Continuation for getTransactionsPage. It keeps that function's suspended locals (request,
 * cursor, page parameters and offset) in fields between suspensions. On resume it stores the
 * result, sets the top bit of label, and calls getTransactionsPage again with itself and 0 as the
 * first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.repository.impl

import model.TransactionsPage
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TransactionsPageContinuation(
    val repository: TransactionsRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var request: Any? = null

    var cursor: Any? = null

    var pageParams: TransactionsPage? = null

    var offset:Int = 0

    var result:Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // flag the continuation as resumed for the state machine
        this.label = this.label or Int.MIN_VALUE
        return repository.getTransactionsPage(0, this)
    }
}
