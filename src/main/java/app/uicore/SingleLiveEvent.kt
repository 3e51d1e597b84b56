/*
 * MutableLiveData that wraps every observer so it only sees values set after it subscribed.
 * setValue flags each wrapper as pending, and a wrapper forwards a value only while its flag is
 * set. As a result, the current value that LiveData replays on subscribe is dropped.
 */
package app.uicore

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * [MutableLiveData] that delivers to each observer only values set after it subscribed, ignoring old value at subscription
 * */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Wrap the observer so it only gets values set after subscription
        val wrappedObserver = ObserverWrapper(observer)
        observers.add(wrappedObserver)
        super.observe(owner, wrappedObserver)
    }

    final override fun observeForever(observer: Observer<in T>) {
        val wrappedObserver = ObserverWrapper(observer)
        observers.add(wrappedObserver)
        super.observeForever(wrappedObserver)
    }

    /**
     * Accepts either the wrapper or the caller's own observer; the latter is found by scanning the
     * wrappers, and only the first match is removed.
     */
    final override fun removeObserver(observer: Observer<in T>) {
        if ((observer !is ObserverWrapper<*>
                    || !observers.remove(observer as ObserverWrapper<T>))
        ) {
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val wrappedObserver = iterator.next()
                if (wrappedObserver.observer == observer) {
                    iterator.remove()
                    super.removeObserver(wrappedObserver)
                    break
                }
            }
        } else super.removeObserver(observer)
    }

    @MainThread
    final override fun setValue(value: T) {
        // postValue also ends in setValue on the main thread, so posted values are flagged here
        // too.
        for (wrapper in observers) {
            wrapper.pending = true
        }
        super.setValue(value)
    }

    private val observers = ArraySet<ObserverWrapper<T>>()

    private class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        var pending = false

        override fun onChanged(t: T) {
            if (pending) {
                // Cleared before delivery so that a value reaches this observer at most once.
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
