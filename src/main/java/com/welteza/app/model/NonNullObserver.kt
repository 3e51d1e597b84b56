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

/** An observer that hands each non-null value to block. */
fun <T> NonNullObserver(block: (T) -> Unit): NonNullObserver<T> = object : NonNullObserver<T>() {
    override fun onChangedNonNull(value: T) = block(value)
}
