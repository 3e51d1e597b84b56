package model

/**
 * Settlement state of a bet or of one event in it; NOT_CALCULATED until the event is settled. The
 * history's event rows and the shared bet read a status's badge and colour by its position, so the
 * order is theirs.
 */
enum class CalculationStatus {
    WON,
    LOST,
    VOID,
    RETURN,
    EXPECTED_WIN_AFTER_CASH_OUT,
    NOT_CALCULATED,
    PARTIAL_WIN,
    PARTIAL_LOSS,
    EXPECTED_REFUND,
}
