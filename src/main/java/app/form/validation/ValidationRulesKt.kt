/*
 * Factory functions that build ValidationRule instances for form fields. Each pairs a predicate
 * from this package with a localized message read from string resources through the fragment.
 */
package app.form.validation

import androidx.fragment.app.Fragment
import app.uicore.BaseFragment
import app.util.AndroidUtils
import app.util.emailRegex
import com.welteza.app.bet.R
import java.text.SimpleDateFormat

/**
 * The message's "[PLACEHOLDER]" is replaced by hint, and the text is read through
 * BaseFragment.getResourceString.
 */
fun BaseFragment<*>.phoneRule(hint: String): ValidationRule =
    ValidationRule(
        PhonePredicate,
        getResourceString(R.string.validation_phone_is_not_correct).replace("[PLACEHOLDER]", hint)
    )

fun Fragment.dateOfBirthRequired(): ValidationRule =
    requiredRule(R.string.validation_date_of_birth_empty, this)

/**
 * length must equal the length of a formatted date, because DatePredicate rejects any other
 * trimmed length.
 */
fun Fragment.dateOfBirthRule(
    length: Int,
    dateFormat: SimpleDateFormat,
    allowBlank: Boolean
) = ValidationRule(
    DatePredicate(allowBlank, length, dateFormat),
    AndroidUtils.getStringOrEmpty(context, R.string.validation_date_of_birth_is_not_correct)
)

fun Fragment.emailRequired(): ValidationRule =
    requiredRule(R.string.validation_email_is_empty, this)

/**
 * Blank or whitespace-only text passes exactly when allowBlank is true. Other text is trimmed and
 * must match emailRegex in full.
 */
fun Fragment.emailRule(allowBlank: Boolean) = ValidationRule(object : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val trimmed = text.trim()
        if (trimmed.isBlank()) return allowBlank
        return emailRegex.matches(trimmed)
    }
}, AndroidUtils.getStringOrEmpty(context, R.string.validation_email_is_not_correct))

/**
 * Version without a receiver, which the extension functions call. Every required rule uses
 * RequiredFieldPredicate, so whitespace-only text fails.
 */
fun requiredRule(id: Int, fragment: Fragment): ValidationRule =
    ValidationRule(RequiredFieldPredicate, AndroidUtils.getStringOrEmpty(fragment.context, id))

fun Fragment.requiredRule(id: Int): ValidationRule = requiredRule(id, this)

fun Fragment.passwordRequired(): ValidationRule =
    requiredRule(R.string.validation_password_is_empty, this)

fun Fragment.passwordStrengthRule(): ValidationRule =
    ValidationRule(
        PasswordStrengthPredicate,
        AndroidUtils.getStringOrEmpty(context, R.string.validation_password_is_very_easy)
    )

fun Fragment.smsCodeRequired(): ValidationRule =
    requiredRule(R.string.validation_sms_code_is_empty, this)
