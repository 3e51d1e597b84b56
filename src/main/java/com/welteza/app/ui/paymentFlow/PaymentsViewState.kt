/*
 * Three screen states for the payments header: an error wrapping its error view state, a loading
 * singleton, and success carrying the selected payment's header data.
 */
package com.welteza.app.ui.paymentFlow

import app.error3.ErrorViewState
import com.welteza.app.model.textWrapper.TextWrapper

sealed class PaymentsViewState {
    data class Error(val viewState: ErrorViewState) : PaymentsViewState()
    object Loading : PaymentsViewState()
    data class Success(
        val isChipsVisible: Boolean,
        val paymentTitleTW: TextWrapper,
        val paymentImageUrl: String?,
        val paymentImageResId: Int,
        val paymentSubtitleTW: TextWrapper,
        val isPaymentSubtitleActivated: Boolean
    ) : PaymentsViewState()
}
