/*
 * Wrapper that always unwraps to zero and needs no context lookup.
 */
package com.welteza.app.model.colorWrapper

import androidx.annotation.ColorInt

@Suppress("unused")
internal object NoColorWrapper : ColorWrapper {
    @ColorInt
    override fun unwrap(): Int {
        return 0
    }
}
