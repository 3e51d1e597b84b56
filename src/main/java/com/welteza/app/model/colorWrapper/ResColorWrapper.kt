/*
 * Holds a color resource id, and each unwrap resolves it through ContextCompat against the
 * provider's current context.
 */
package com.welteza.app.model.colorWrapper

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.welteza.app.model.KoinHelper
import androidx.core.content.ContextCompat

internal class ResColorWrapper(
    @ColorRes private val resId: Int
) : ColorWrapper {

    @ColorInt
    override fun unwrap(): Int {
        return ContextCompat.getColor(KoinHelper.actualContextProvider.provide(), resId)
    }

}
