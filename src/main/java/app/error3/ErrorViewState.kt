package app.error3

import com.welteza.app.model.textWrapper.TextWrapper

import java.io.Serializable

/**
 * Actions are nullable and visibility is a separate flag, so a visible button may have no action.
 */
data class ErrorViewState(
    val title: TextWrapper,
    val qrText: String,
    val message: TextWrapper,
    val primaryButtonText: TextWrapper,
    val secondaryButtonText: TextWrapper,
    val tertiaryButtonText: TextWrapper,
    val primaryButtonAction: NavAction?,
    val secondaryButtonAction: NavAction?,
    val tertiaryButtonAction: NavAction?,
    val lottieAttrRes: Int?,
    val primaryButtonIsVisible: Boolean,
    val secondaryButtonIsVisible: Boolean,
    val tertiaryButtonIsVisible: Boolean,
) : Serializable
