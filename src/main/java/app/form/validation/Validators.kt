/*
 * Builds ValidationRule instances from fragments: a phone rule, a birth-date rule requiring age 18
 * or over, and a full-name rule. Each pairs a predicate on the raw text with a localized error
 * string. The name and date predicates trim their input first.
 */
package app.form.validation

import androidx.fragment.app.Fragment
import app.uicore.BaseFragment
import app.util.DateFormats
import app.util.digitsRegex
import com.welteza.app.bet.R
import com.welteza.app.model.UIPhoneRules
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Allows 1 to 300 characters from the Cyrillic А–я range, Ё, ё, spaces and hyphens. Because
 * matches() tests the whole string, any other character fails.
 */
val nameRegex = Regex("[А-яЁё -]{1,300}\$")

fun Fragment.phoneRule(uiPhoneRules: UIPhoneRules): ValidationRule {
    return ValidationRule(
        {
            // Every "+" is removed only when the text starts with one. For example, "+12345678901"
            // becomes "12345678901", which passes as 11 digits.
            val digits = if (it.startsWith("+")) it.replace("+", "").trim() else it.trim()
            digits.matches(digitsRegex)
                    && digits.length == 11 // todo move logic and data to backend, use regex iso standart
        },
        getString(R.string.validation_phone_is_not_correct)
            .replace("[PLACEHOLDER]", uiPhoneRules.hint)
    )
}

fun Fragment.dateOfBirthAgeRule(
    requiredLength: Int,
    dateFormat: SimpleDateFormat,
    emptyIsValid: Boolean
): ValidationRule {
    return ValidationRule(
        predicate = { text ->
            val trimmedText = text.trim()
            when {
                trimmedText.isEmpty() -> emptyIsValid
                // Non-empty text of any other length fails without parsing.
                trimmedText.length == requiredLength -> {

                    val timeMillis = DateFormats.parseTimestamp(trimmedText, dateFormat)

                    val todayMinus18 = Calendar.getInstance().apply {
                        add(Calendar.YEAR, -18)
                    }.let { it.timeInMillis }

                    // Passes when the parsed time is no later than DateFormats.startOfDay of the
                    // moment 18 years before now.
                    timeMillis <= DateFormats.startOfDay(todayMinus18)
                }
                else -> false
            }
        },
        errorText = getString(R.string.validation_date_of_birth_is_too_young)
    )
}

/**
 * Blank text passes only when emptyIsValid is true; otherwise the trimmed text must fully match
 * nameRegex.
 */
fun BaseFragment<*>.fioRule(emptyIsValid: Boolean): ValidationRule {
    return ValidationRule(
        predicate = {
            if (emptyIsValid && it.trim().isEmpty()) true
            else it.trim().matches(nameRegex)
        },
        errorText = getResourceString(R.string.validation_fio_is_not_correct)
    )
}
