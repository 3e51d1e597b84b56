package app.util2

import java.util.Locale
import model.PaymentDirection

// --------------------------- Name normalization ---------------------------
/**
 * 이름 정규화: 빈 값은 "", '_'가 있는 이름은 '_' 기준으로 정리한다.
 */
fun normalizeName(name: String?): String = when {
    // Null is handled first, so the later checks never get null.
    name == null -> ""
    name.isBlank() -> ""
    name.startsWith("_") -> name.removePrefix("_")
    name.contains("_") -> name.split("_").getOrNull(0)?.trim() ?: ""
    else -> name
}

// firstName / lastName 관련 이름 테스트 필터링, 숫자 제거용 정규식
val digitRegex = Regex("[0-9]")

/**
 * placeholder(firstname/lastname)와 숫자를 제거해 실제 사람 이름으로 간주할 수 있는 값으로 정리한다.
 */
fun stripNameParts(name: String?): String {
    // Branches are checked in order. Names passing every check only lose digits, so "Ann2" becomes
    // "Ann".
    return when {
        name == null || name.isBlank() || name == "-" -> ""
        name.startsWith("firstname", ignoreCase = true) -> ""
        name.endsWith("firstname", ignoreCase = true) -> ""
        name.startsWith("lastname", ignoreCase = true) -> ""
        name.endsWith("lastname", ignoreCase = true) -> ""
        else -> name.replace(digitRegex, "")
    }
}

// --------------------------- phone相关规则 ---------------------------
fun formatPhone(phone: String?, current: String?): String {
    // Null and "-" give an empty string before any processing.
    if (phone == null) return ""
    if (phone.isBlank()) return ""
    if (phone == "-") return ""
    val ph = phone.removePrefix("+")
    if (current == null || current.isBlank()) return ph
    // An unchanged number gives an empty result, not a repeat of current.
    if (ph == current) return ""
    return ph
}

// --------------------------- deposit/withdrawal 解析 ---------------------------
fun parseTransactionType(value: String?): PaymentDirection? = when (value?.lowercase(Locale.ROOT)) {
    "deposit"    -> PaymentDirection.DEPOSIT
    "withdrawal" -> PaymentDirection.WITHDRAWAL
    else         -> null
}

// --------------------------- 时间戳 解析 ---------------------------
object TextSanitizer {
    /**
     * 将秒数文本减去分钟偏移后转为毫秒时间戳。
     */
    fun parseTimeOffset(minutes: Int, value: String?): Long {
        val rawSeconds = value?.toLongOrNull() ?: 0L
        // Minutes are taken off as seconds before scaling: value "3600" and minutes 30 give 1,800,000.
        // Null or non-numeric text still subtracts the offset.
        val adjustedMillis = (rawSeconds - minutes * 60) * 1_000L
        return adjustedMillis
    }
}
