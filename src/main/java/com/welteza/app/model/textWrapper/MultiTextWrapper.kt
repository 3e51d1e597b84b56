/*
 * Joins several text wrappers into one string, with a wrapped prefix, postfix and separator, all
 * unwrapped again on each call.
 */
package com.welteza.app.model.textWrapper

import java.io.Serializable

data class MultiTextWrapper(
    private val prefix: TextWrapper = EmptyTextWrapper,
    private val postfix: TextWrapper = EmptyTextWrapper,
    private val separator: TextWrapper = " ".toTextWrapper(),
    private val textWrappers: List<TextWrapper>
) : TextWrapper, Serializable {

    override fun unwrap(): String {
        // Blank parts are dropped first, so "a", " ", "b" with the default separator give "a b";
        // an empty list gives prefix plus postfix.
        return textWrappers
            .mapNotNull { it.unwrap().takeIf(String::isNotBlank) }
            .joinToString(separator.unwrap(), prefix.unwrap(), postfix.unwrap())
    }
}
