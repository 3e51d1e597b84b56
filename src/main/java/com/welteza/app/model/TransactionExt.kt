package com.welteza.app.model

import app.util.formatAmount
import model.Transaction

fun Transaction.getUIAmount(isHidden: Boolean, betCurrency: BetCurrency): String {
    return if (isHidden) {
        "***"
    } else {
        // The sign comes from isDeposit, so the stored amount's own sign is dropped; trim removes
        // the trailing space when the currency has no symbol.
        val sign = if (isDeposit) '+' else '-'
        val absAmount = amount.abs()
        "${sign}${absAmount.formatAmount()} ${betCurrency.symbol}"
    }.trim()
}
