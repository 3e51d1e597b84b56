package com.welteza.app.model

import java.io.Serializable

data class ProxyUrl(
    val value: String,
    /**
     * Зашифрованные значения надо показывать на UI до их декодирования.
     */
    val uiValue: String,
    /**
     * не значение, а удобный шорткат вместо if (value != uiValue)
     */
    val isEncrypted: Boolean
): Serializable
