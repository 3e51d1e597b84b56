/*
 * Turns a video error into display text and an error category, and uses the category's default
 * message when the error text is blank.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.match2.MatchResult2

fun MatchResult2.Error.getTextWrapper(): TextWrapper {
    return if (text.isBlank()) {
        getVideoErrorType().defaultErrorMessage
    } else {
        text.toTextWrapper()
    }
}

/**
 * Any code outside 1 to 5 falls back to DEFAULT_UPDATE.
 */
fun MatchResult2.Error.getVideoErrorType(): VideoErrorType {
    return when (type) {
        1 -> VideoErrorType.AUTHORIZE
        2 -> VideoErrorType.DEPOSIT
        3 -> VideoErrorType.IDENTIFICATION
        4 -> VideoErrorType.CONFIRM_CONTACT_DATA
        5 -> VideoErrorType.SUPPORT
        else -> VideoErrorType.DEFAULT_UPDATE
    }
}

/**
 * JvmName keeps these getters from clashing on the JVM with the functions of the same name above.
 */
val MatchResult2.Error.textWrapper: TextWrapper @JvmName("textWrapperOf") get() = getTextWrapper()

val MatchResult2.Error.videoErrorType: VideoErrorType @JvmName("videoErrorTypeOf") get() = getVideoErrorType()
