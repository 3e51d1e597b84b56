/*
 * LiveData that delivers each value at most once, so an observer attaching later does not receive
 * an already consumed value.
 */
package app.uicore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    // set on every new value, cleared once the value has been delivered
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first wrapped observer to run after a setValue clears the flag and gets the
        // value; the others are skipped.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T) {
        // Raised before dispatch, because the parent class notifies active observers inside
        // setValue.
        pending.set(true)
        super.setValue(value)
    }
}
