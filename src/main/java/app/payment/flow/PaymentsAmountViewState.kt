/*
 * Serializable snapshot of the amount field's text color, text and validation message.
 */
package app.payment.flow

import com.welteza.app.model.textWrapper.TextWrapper
import java.io.Serializable

data class PaymentsAmountViewState(
    val textColor: Int,
    val amountText: String,
    val validationTW: TextWrapper
) : Serializable
