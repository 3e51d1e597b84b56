package com.welteza.app.model.textWrapper

import java.io.Serializable

/** Text that is already known; unwrap gives it back as it is. */
data class StringText(private val text: String) : TextWrapper, Serializable {
    override fun unwrap(): String = text
}
