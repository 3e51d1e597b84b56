/*
 * Extension helpers that create text wrappers and test them.
 */
package com.welteza.app.model.textWrapper

fun TextWrapper.isNotBlank(): Boolean {
    return unwrap().isNotBlank()
}

/**
 * Returns a two-element list, not a wrapper.
 */
operator fun TextWrapper.plus(other: TextWrapper): List<TextWrapper> = listOf(this, other)

fun String?.toTextWrapper(): TextWrapper {
    return when {
        // Null and empty strings become EmptyTextWrapper; a blank but non-empty string still
        // becomes StringText.
        this != null && isNotEmpty() -> StringText(this)
        else -> EmptyTextWrapper
    }
}

fun Int.toTextWrapper(): TextWrapper {
    return ResText(this)
}

fun Map<String, String>?.toTextWrapper(): TextWrapper {
    return LangMapText(this)
}
