/*
 * touch toggles lastUpdate between null and longAgo, so each call assigns an unequal value and the
 * state flow emits again.
 */
package com.welteza.app.model

import kotlinx.coroutines.flow.MutableStateFlow

fun MutableStateFlow<LastUpdateWrapper>.touch(emitLoading: Boolean = true) {
    value = if (value.lastUpdate == null) {
        LastUpdateWrapper(LastUpdate.longAgo, emitLoading)
    } else {
        LastUpdateWrapper(null, emitLoading)
    }
}
