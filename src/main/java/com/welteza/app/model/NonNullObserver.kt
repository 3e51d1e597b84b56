package com.welteza.app.model

import androidx.lifecycle.Observer

abstract class NonNullObserver<T> : Observer<T> {

    /**
     * Final so subclasses cannot skip the null filter; null values are dropped silently.
     */
    final override fun onChanged(value: T) {
        value?.let { onChangedNonNull(it) }
    }

    abstract fun onChangedNonNull(value: T)
}
