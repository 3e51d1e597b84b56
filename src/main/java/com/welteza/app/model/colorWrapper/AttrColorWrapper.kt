/*
 * Holds a theme attribute id and resolves it to a color int only when unwrap runs.
 */
package com.welteza.app.model.colorWrapper

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.util.AndroidUtils
import com.welteza.app.model.KoinHelper

internal class AttrColorWrapper(
    @AttrRes private val resId: Int
) : ColorWrapper {

    /**
     * Re-read on every access, so unwrap uses whatever context the provider holds at that moment.
     */
    private val context: Context
        get() = KoinHelper.actualContextProvider.provide()

    @ColorInt
    override fun unwrap(): Int {
        return AndroidUtils.resolveThemeAttribute(resId, context)
    }

}
