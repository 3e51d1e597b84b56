package com.welteza.app.model.textWrapper

/** The call form of Int.toTextWrapper() that several screens use: the text of a string resource. */
fun toTextWrapper(resId: Int): TextWrapper = resId.toTextWrapper()
