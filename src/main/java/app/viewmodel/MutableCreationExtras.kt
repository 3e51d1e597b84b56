/*
 * CreationExtras that copies the initial extras into its own map and lets callers read and write
 * entries by key.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyExtras) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    operator fun <T> get(key: Key<T>): T {
        // The cast is unchecked; a missing key yields null even when T is non-null.
        return extras[key] as T
    }

    operator fun <T> set(key: Key<T>, value: T) {
        extras[key] = value
    }

}
