/*
 * Resolves a string resource with optional format arguments through the context current at unwrap
 * time.
 */
package com.welteza.app.model.textWrapper

import com.welteza.app.model.KoinHelper

import java.io.Serializable

data class ResText(
    private val resId: Int,
    private val formatArgs: List<Serializable> = emptyList(),
) : TextWrapper, Serializable {

    override fun unwrap(): String {
        if (resId == 0) return ""

        val context = KoinHelper.actualContextProvider.getContext()

        // Any failure from getString, such as a missing id or mismatched arguments, yields an
        // empty string.
        return runCatching {
            context.getString(resId, *formatArgs.toTypedArray())
        }.getOrDefault("")
    }
}
