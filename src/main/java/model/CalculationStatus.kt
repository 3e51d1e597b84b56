package model

/** Settlement state of a bet or of one event in it; NOT_CALCULATED until the event is settled. */
enum class CalculationStatus {
    NOT_CALCULATED,
    WON,
    LOST,
    VOID,
    RETURN,
    EXPECTED_WIN_AFTER_CASH_OUT,
    EXPECTED_REFUND,
    PARTIAL_WIN,
    PARTIAL_LOSS,
}
