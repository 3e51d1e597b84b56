/*
 * Resumes a waiting coroutine with null when a Play services task is cancelled, so cancellation
 * looks like an empty result.
 */
package app.util

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnCancelListener<T>(
    private val continuation: Continuation<T?>,
) : OnCanceledListener {

    override fun onCanceled() {
        continuation.resume(null)
    }
}
