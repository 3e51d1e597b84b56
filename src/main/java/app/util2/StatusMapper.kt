package app.util2

import model.CalculationStatus
import model.MatchStatus

/**
 * 배팅 결과 상태 매핑
 */
fun toBetResult(value: Int?): CalculationStatus = when (value) {
    // Null and codes outside 0 to 5 become UNKNOWN.
    0 -> CalculationStatus.NOT_CALCULATED
    1 -> CalculationStatus.WON
    2 -> CalculationStatus.LOSE
    3 -> CalculationStatus.REFUND
    4 -> CalculationStatus.WON_WITH_REFUND
    5 -> CalculationStatus.LOSE_WITH_REFUND
    else -> CalculationStatus.UNKNOWN
}

/**
 * 경기 상태 매핑
 */
fun toBetStatus(value: Int?): MatchStatus = when (value) {
    // Null and unknown codes fall back to CLOSED, not to a separate state.
    0 -> MatchStatus.CLOSED
    1 -> MatchStatus.SUSPENDED
    2 -> MatchStatus.NORMAL
    3 -> MatchStatus.TIMEOUT
    4 -> MatchStatus.PLANNED
    5 -> MatchStatus.FINISHED
    else -> MatchStatus.CLOSED
}
