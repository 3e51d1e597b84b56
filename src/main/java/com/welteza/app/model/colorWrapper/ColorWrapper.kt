/*
 * Common contract for deferred colors, where unwrap yields a resolved color int.
 */
package com.welteza.app.model.colorWrapper

import androidx.annotation.ColorInt

interface ColorWrapper {
    @ColorInt
    fun unwrap(): Int
}
