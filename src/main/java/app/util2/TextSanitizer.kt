package app.util2

import java.util.Locale
import kotlin.text.r_2
import kotlin.text.v_2
import collection.ListUtils
import model.PaymentDirection

// --------------------------- Name normalization ---------------------------
/**
 * 이름 정규화: 빈 값은 "", '_'가 있는 이름은 '_' 기준으로 정리한다.
 */
fun normalizeName(name: String?): String = when {
    // Null is handled first, so the later checks never get null.
    name == null -> ""
    r_2.l(name) -> ""
    r_2.q(name, "_", false) -> v_2.F("_", name)
    v_2.r(name, "_", false) -> ListUtils.getOrNull(0, v_2.K(name, arrayOf("_")))?.let { v_2.Q(it).toString() } ?: ""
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
        name == null || r_2.l(name) || name == "-" -> ""
        r_2.q(name, "firstname", true) -> ""
        r_2.j(name, "firstname", true) -> ""
        r_2.q(name, "lastname", true) -> ""
        r_2.j(name, "lastname", true) -> ""
        else -> name.replace(digitRegex, "")
    }
}

// --------------------------- phone相关规则 ---------------------------
fun formatPhone(phone: String?, current: String?): String {
    // Null and "-" give an empty string before any processing.
    if (phone == null) return ""
    if (r_2.l(phone)) return ""
    if (phone == "-") return ""
    val ph = v_2.F("+", phone)
    if (current == null || r_2.l(current)) return ph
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
