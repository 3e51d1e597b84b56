/*
 * Passes a Play services task's success result, possibly null, to a Kotlin callback.
 */
package app.util

import com.google.android.gms.tasks.OnSuccessListener

class Function1SuccessListener<T>(
    private val callback: (T?) -> Unit
) : OnSuccessListener<T?> {

    override fun onSuccess(result: T?) {
        callback(result)
    }
}
