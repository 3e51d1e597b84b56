/*
 * Shared singleton wrapper whose unwrap always returns an empty string.
 */
package com.welteza.app.model.textWrapper

import java.io.Serializable

object EmptyTextWrapper : TextWrapper, Serializable {
    override fun unwrap(): String = ""
}
