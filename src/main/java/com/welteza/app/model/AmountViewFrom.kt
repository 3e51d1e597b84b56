package com.welteza.app.model

/**
 * Names six sources for an amount view; no behaviour is attached here.
 */
enum class AmountViewFrom {
    COUPON_SCREEN,
    ORDINAR_DIALOG,
    DEFAULT_BET_DIALOG,
    DEFAULT_FAST_BET_DIALOG,
    DEFAULT_BET_STEP_PLUS_DIALOG,
    DEFAULT_BET_STEP_MINUS_DIALOG,
}
