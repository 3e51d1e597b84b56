/*
 * Adapts a PaymentScrollHandler into a LiveData Observer of nullable strings. Each emitted value
 * is forwarded to the handler's invoke, and equality and hashing both follow the wrapped handler.
 */
package com.welteza.app.ui.paymentFlow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: PaymentScrollHandler) :
    Observer<String?>,
    FunctionAdapter {
    override fun onChanged(value: String?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same handler instance compare equal, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFunction: Function<*> = other.functionDelegate
            return function == otherFunction
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
