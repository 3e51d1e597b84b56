package com.welteza.app.model.textWrapper

import java.io.Serializable

// Текст, который вычисляется только при вызове unwrap()
interface TextWrapper : Serializable {
    /**
     * The result can differ between calls, so unwrap at display time.
     */
    fun unwrap(): String
}
