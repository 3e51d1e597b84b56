/*
 * Resumes a waiting coroutine with null when the task fails; the exception itself is dropped.
 */
package app.util

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnFailureListener<T>(
    private val continuation: Continuation<T?>,
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
