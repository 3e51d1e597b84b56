/*
 * Converts a UserAccount response into a UserInfo model. It normalizes the name parts, login and
 * phone, blanks an email that only echoes the login or token plus a given suffix, maps each bonus
 * with defaults and parseDate timestamps, and builds the trimming settings only when at least one
 * of them is set. The login and session go through requireNotBlank before the model is assembled.
 */
package app.match.feed

import api.dto.UserAccount
import app.network.parsing.isTruthy
import app.network.parsing.requireNotBlank
import app.util2.ValueParser
import app.util2.formatPhone
import app.util2.normalizeName
import app.util2.stripNameParts
import model.Bonus1500Info
import model.Bonus
import model.BonusAllowed
import model.UserInfo
import model.UserTrimmingInfo
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// Parses a "yyyy-MM-dd HH:mm:ss" timestamp in Almaty time; null when missing or malformed.
fun parseDate(value: String?): Long? {
    if (value.isNullOrBlank()) return null
    // runCatching turns a ParseException into null, so one malformed bonus date gives no timestamp
    // instead of aborting the whole mapping.
    return runCatching {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe, and a
        // shared one could garble parses that run at the same time.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("Asia/Almaty")
        format.parse(value)?.time
    }.getOrNull()
}

internal fun UserAccount.toOrder(
    emailSuffix: String,
): UserInfo {
    val name = stripNameParts(this.firstName)
    val secondName = stripNameParts(this.lastName)
    val loginFormatted = normalizeName(this.login)
    val tokenFormatted = formatPhone(this.token, this.login)
    requireNotBlank(loginFormatted, "l")
    val finalEmail: String
    val currentEmail = this.email
    val loginStr = this.login
    // "-" is treated as a placeholder like a blank value, and the result is an empty string rather
    // than null.
    if (currentEmail.isNullOrBlank() || currentEmail == "-") {
        finalEmail = ""
    } else {
        // Clear the email when it is the login or the token followed by the suffix
        val suffix = emailSuffix
        var isFake = false
        if (!loginStr.isNullOrBlank()) {
            val normalizedLogin = normalizeName(loginStr)
            // This uses contains, not equality, so with suffix "@x" and login "john" any email
            // containing "john@x" is cleared. Both the raw and the normalized login are tried.
            if (currentEmail.contains("$loginStr$suffix") || currentEmail.contains("$normalizedLogin$suffix")) {
                isFake = true
            }
        }
        // The token is checked only when the login did not already match, in both its raw and
        // phone-formatted forms.
        if (!isFake && !this.token.isNullOrBlank()) {
             if (currentEmail.contains("${this.token}$suffix") || currentEmail.contains("$tokenFormatted$suffix")) {
                 isFake = true
             }
        }
        finalEmail = if (isFake) "" else currentEmail
    }

    val phone = tokenFormatted
    val isVip = this.vip.isTruthy()
    val session = this.session.requireNotBlank("session")

    // A null bonus list maps to an empty list. A missing or unknown allowedType, matched
    // case-insensitively, falls back to ORDINAR_AND_EXPRESS.
    val bonuses: List<Bonus> = this.bonuses?.map { item ->
        val allowedType = when (item.allowedType?.lowercase(Locale.ROOT)) {
            "exp" -> BonusAllowed.EXPRESS
            "ord" -> BonusAllowed.ORDINAR
            else -> BonusAllowed.ORDINAR_AND_EXPRESS
        }

        Bonus(
            id = item.bonusId ?: 0,
            title = item.title.orEmpty(),
            value = item.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            allowed = allowedType,
            endDateMs = parseDate(item.dateEnd),
            startDateMs = parseDate(item.dateAdd),
            minCoefficient = ValueParser.parseAmount(item.minKoef),
            minAmountOutcomes = item.minKoefCnt?.toIntOrNull()
                ?: when (allowedType) {
                    // When minKoefCnt is missing or not an integer, express bonuses need 2
                    // outcomes and all other types need 1.
                    BonusAllowed.EXPRESS -> 2
                    else -> 1
                },
        )
    }.orEmpty()

    // trim drops the joining space when one part is empty, so "Ann" with an empty second name
    // gives "Ann".
    val fullName = "${name} $secondName".trim()
    val decimals = this.decimals ?: 0
    val now = System.currentTimeMillis()
    val currencyId = this.currencyId ?: 0
    val surname = secondName
    val country = this.country

    val trimmingRaw = this.variantOne?.toDoubleOrNull()
    val trimmingParticipate = this.variantTwo.isTruthy()
    val trimmingPercent100 = this.variantThree.isTruthy()
    val trimmingForceConfirm = this.variantFour.isTruthy()
    // A percent of 0.0 with all three flags false yields null, while any nonzero percent or any
    // true flag creates the object.
    val trimming = if ((trimmingRaw != null && trimmingRaw != 0.0) || trimmingParticipate || trimmingPercent100 || trimmingForceConfirm) {
        UserTrimmingInfo(
            percent = trimmingRaw,
            correctKoef = trimmingParticipate,
            softCorrectKoef = trimmingPercent100,
            doubleCorrectKoef = trimmingForceConfirm,
        )
    } else {
        null
    }

    val bonusBalanceRate = this.bonusBalanceRate.isTruthy()
    val canWatchVideo = this.canWatchVideo.isTruthy()

    // An absent field means withdrawal is allowed. Only "0" or "false", trimmed and in any case,
    // disables it, so "no" still allows it.
    val canWithdraw = this.canWithdrawBonus?.let {
        val normalized = it.trim().lowercase(Locale.ROOT)
        normalized != "0" && normalized != "false"
    } ?: true

    val bonus1500 = Bonus1500Info(
        attempt = this.bonus1500Attempt ?: 0,
        canWithdraw = canWithdraw,
    )

    val emailApproved = this.emailApproved.isTruthy()
    // This is true whenever maxDrive parses as a Long, even "0".
    val hasEmailPlus = this.maxDrive?.toLongOrNull() != null

    // The arguments are positional, so their order must match the UserInfo constructor exactly.
    return UserInfo(
        name,
        loginFormatted,
        finalEmail,
        phone,
        isVip,
        session,
        bonuses,
        fullName,
        decimals,
        now,
        currencyId,
        surname,
        country,
        trimming,
        bonusBalanceRate,
        canWatchVideo,
        bonus1500,
        emailApproved,
        hasEmailPlus,
        UserInfo.Verification(verified.isTruthy()),
    )
}
