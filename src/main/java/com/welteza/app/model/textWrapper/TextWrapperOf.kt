package com.welteza.app.model.textWrapper

/** The call form of Int.toTextWrapper() that several screens use: the text of a string resource. */
fun toTextWrapper(resId: Int): TextWrapper = resId.toTextWrapper()

/** The call form of String?.toTextWrapper(): a fixed text. */
fun toTextWrapper(text: String?): TextWrapper = text.toTextWrapper()
