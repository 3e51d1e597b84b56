package app.util2

import java.math.BigDecimal
import java.util.Locale
import model.Coefficient
import model.MatchType

/**
 * 금액 정규화 및 포맷
 */
fun parseAmount(value: String?): Coefficient {
    // Null or unparseable text falls back to zero instead of failing.
    val amount = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    return formatAmount(amount)
}

/**
 * 보기 모드 파싱
 * 예: "live" -> MatchType.LIVE, "line" -> MatchType.LINE
 */
fun parseViewMode(value: String?): MatchType? {
    // Locale.ROOT keeps case folding locale-independent. Null and unknown modes give null.
    val normalized = value?.uppercase(Locale.ROOT) ?: return null
    return when (normalized) {
        "LINE" -> MatchType.LINE
        "LIVE" -> MatchType.LIVE
        "RESULTS" -> MatchType.RESULTS
        else -> null
    }
}

/** The name the callers reach the parser by. */
object ValueParser {
    fun parseAmount(value: String?): Coefficient = app.util2.parseAmount(value)
}
