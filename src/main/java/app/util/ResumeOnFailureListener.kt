package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnFailureListener<T>(
    private val continuation: Continuation<T?>,
) : c9.d_2 {

    /**
     * The exception is dropped, so the waiting coroutine sees null, as for a null result.
     */
    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
