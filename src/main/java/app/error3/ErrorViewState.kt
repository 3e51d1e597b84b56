/*
 * Serializable description of an error screen: title, message, optional QR text, a Lottie
 * attribute resource and up to three buttons, each with its own text, NavAction and visibility
 * flag.
 */
package app.error3

import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

import java.io.Serializable

/**
 * Only message and lottieAttrRes lack defaults, so callers must pass both, though lottieAttrRes
 * may be null. Buttons stay hidden by default even when their text is set.
 */
data class ErrorViewState(
    val title: TextWrapper = EmptyTextWrapper,
    val qrText: String = "",
    val message: TextWrapper,
    val primaryButtonText: TextWrapper = EmptyTextWrapper,
    val secondaryButtonText: TextWrapper = EmptyTextWrapper,
    val tertiaryButtonText: TextWrapper = EmptyTextWrapper,
    val primaryButtonAction: NavAction? = null,
    val secondaryButtonAction: NavAction? = null,
    val tertiaryButtonAction: NavAction? = null,
    val lottieAttrRes: Int?,
    val primaryButtonIsVisible: Boolean = false,
    val secondaryButtonIsVisible: Boolean = false,
    val tertiaryButtonIsVisible: Boolean = false,
) : Serializable
