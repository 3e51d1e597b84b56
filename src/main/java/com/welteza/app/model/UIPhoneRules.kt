/*
 * Derives a phone field's fixed texts from a country code and example number: the hint, the
 * prefilled text and cursor on focus, and the text restored after edits. All derived values are
 * computed once at construction, and equality uses only the four constructor values.
 */
package com.welteza.app.model

import android.text.InputFilter
import java.io.Serializable

class UIPhoneRules(
    private val code: String,
    private val example: String,
    val lengthFilter: InputFilter,
    val allowClearCode: Boolean = true
) : Serializable {

    val firstSymbol: String = "+"

    /**
     * Code and example are joined with no separator, so code "44" and example "123" give "+44123".
     */
    val hint: String = "+$code$example"

    val onFocusedText: String = "+$code"

    val onFocusedSelection: Int = onFocusedText.length

    /**
     * If allowClearCode is false the code is kept, so code "44" gives "+44" with cursor 3.
     * Otherwise only "+" remains, with cursor 1.
     */
    val afterTextChangedText: String = if (!allowClearCode) "+$code" else "+"

    val afterTextChangedSelection: Int = afterTextChangedText.length

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIPhoneRules) return false

        if (code != other.code) return false
        if (example != other.example) return false
        if (lengthFilter != other.lengthFilter) return false
        if (allowClearCode != other.allowClearCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + example.hashCode()
        result = 31 * result + lengthFilter.hashCode()
        result = 31 * result + (if (allowClearCode) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UIPhoneRules(code=$code, example=$example, lengthFilter=$lengthFilter, allowClearCode=$allowClearCode)"
    }


}
