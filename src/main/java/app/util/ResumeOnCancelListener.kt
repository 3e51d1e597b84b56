package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnCancelListener<T>(
    private val continuation: Continuation<T?>,
) : c9.b_2 {

    /**
     * Cancellation also resumes with null, indistinguishable from failure.
     */
    override fun onCanceled() {
        continuation.resume(null)
    }
}
