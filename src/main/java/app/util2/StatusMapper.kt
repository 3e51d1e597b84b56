package app.util2

import model.CalculationStatus
import model.MatchStatus

object StatusMapper {
/**
 * 배팅 결과 상태 매핑
 */
fun toBetResult(value: Int?): CalculationStatus = when (value) {
    // Null and codes outside 0 to 5 count as not calculated yet.
    0 -> CalculationStatus.NOT_CALCULATED
    1 -> CalculationStatus.WON
    2 -> CalculationStatus.LOST
    3 -> CalculationStatus.RETURN
    4 -> CalculationStatus.PARTIAL_WIN
    5 -> CalculationStatus.PARTIAL_LOSS
    else -> CalculationStatus.NOT_CALCULATED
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
}

fun Int?.toBetStatus(): MatchStatus = StatusMapper.toBetStatus(this)
