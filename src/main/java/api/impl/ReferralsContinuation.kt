/*
 * Fetches referrals with the request and id, falls back to an empty list when valueOrDefault
 * yields no value, and maps each item to a Referral with defaults for missing fields. One date
 * formatter is created per invocation and shared by all items.
 */
package api.impl

import app.api.request.SessionTimeShiftRequest
import app.obvabex.valueOrDefault
import app.network.parsing.isTruthy
import app.network.parsing.toMillis
import model.Referral
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ReferralsContinuation(private val api: ReferralsApiImpl) :
    suspend (SessionTimeShiftRequest, String) -> List<Referral> {
    override suspend fun invoke(
        request: SessionTimeShiftRequest,
        requestId: String
    ): List<Referral> =
        api.referralsRetrofitApi.getReferrals(request, requestId).valueOrDefault(emptyList())
            .let { data ->
                val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)
                // Each item's id defaults to 0. A non-blank createTime is converted to millis and
                // formatted as "dd.MM.yyyy HH:mm" in the default time zone. If any step yields
                // null or formatting throws, item.date or an empty string is used instead.
                data.map { item ->
                    Referral(
                        id = item.id ?: 0L,
                        text = item.bonusText.orEmpty(),
                        date = item.createTime?.takeIf(String::isNotBlank)
                            ?.toMillis()
                            ?.let { millis -> runCatching { dateFormat.format(Date(millis)) }.getOrNull() }
                            ?: item.date.orEmpty(),
                        activated = item.bonusStatus.isTruthy(),
                        // Masks the phone digits, keeping the first four and the last two.
                        phoneOrLogin = item.telLogin
                            ?.replace("\\D".toRegex(), "")
                            ?.let { cleaned ->
                                when {
                                    // Example: "12-34-56-78" is cleaned to "12345678" and becomes
                                    // "1234 *** 78". Input with no digits gives "***", six or
                                    // fewer digits stay unmasked, and a null telLogin gives an
                                    // empty string.
                                    cleaned.isBlank() -> "***"
                                    cleaned.length > 6 -> "${cleaned.substring(0, 4)} *** ${
                                        cleaned.substring(
                                            cleaned.length - 2,
                                            cleaned.length
                                        )
                                    }"

                                    else -> cleaned
                                }
                            }
                            .orEmpty()
                    )
                }
            }
}
