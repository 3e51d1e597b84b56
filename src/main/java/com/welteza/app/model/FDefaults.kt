/*
 * Holds one Transaction built from hard-coded values and shared as a single instance.
 */
package com.welteza.app.model

import java.math.BigDecimal
import model.Transaction
import model.TransactionState

object FDefaults {

    /**
     * Named arguments sit among positional ones, so every argument must stay in the constructor's
     * parameter order.
     */
    val transaction = Transaction(
        "1234567890",
        "Card #1234567890",
        1609416000000L,
        BigDecimal("1000000"),
        TransactionState.NOTHING,
        operationId = null,
        isDepositSuccess = false,
        "1234567890",
        showClearButton = false,
        isClarifying = true,
        showSendChequeButton = true
    )
}
