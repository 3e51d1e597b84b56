/*
 * Sorts throwables into cancellations and client errors. It also pulls coefficient changes out of
 * network error bodies.
 */
package app.util

import com.welteza.app.model.CoefficientChange
import com.work.networkext.exceptions.BaseNetworkException

import java.util.concurrent.CancellationException

fun Throwable.isCancellation(): Boolean {
    return this is CancellationException ||
            javaClass.simpleName == "JobCancellationException"
}

/**
 * For example, a BaseNetworkException with code 401 gives true, one with 500 gives false, and any
 * other throwable gives false.
 */
fun Throwable.isClientError(): Boolean {
    return if (this is BaseNetworkException) code in clientErrorCodes else false
}

private val clientErrorCodes = listOf(400, 401, 403, 417)

/**
 * Only a BaseNetworkException is parsed. Any other throwable yields null.
 */
fun Throwable.getCoefficientChanges(): List<CoefficientChange>? {
    if (this is BaseNetworkException) {
        return CoefficientChange.createListFromJson(errorBody)
    }
    return null
}
