/*
 * Maps server error strings to constants, each paired with an Android string resource for the user
 * message. create resolves a raw server value.
 */
package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.bet.R

/**
 * serverValue is what create compares against, not the constant's name.
 */
enum class CpsErrorCode(val serverValue: String, @StringRes val messageResId: Int) {
    MANUAL_CHECK("ManualCheck", R.string.err_code_manual_check),
    ALREADY_BOUND("AlreadyBound", R.string.err_code_already_bound),
    EXPIRED_CODE("ExpiredCode", R.string.err_code_expired_code),
    EXTERNAL_ERROR("ExternalError", R.string.err_code_external_error),
    DUPLICATE_BIND("DuplicateBind", R.string.err_code_duplicate_bind),
    INTERNAL_ERROR("InternalError", R.string.err_code_internal_error),
    LOCKED_CUSTOMER("LockedCustomer", R.string.err_code_locked_customer),
    UNDERAGE_PERSON("UnderagePerson", R.string.err_code_underage_person),
    SMS_LIMIT_EXCEED("SmsLimitExceed", R.string.err_code_sms_limit_exceed),
    UNKNOWN_CUSTOMER("UnknownCustomer", R.string.err_code_unknown_customer),
    /**
     * Matching uses serverValue, so this entry only matches the text RepeatePersonalData, in any
     * letter case.
     */
    REPEAT_PERSONAL_DATA("RepeatePersonalData", R.string.err_code_repeat_personal_data),
    UNIDENTIFIED_CUSTOMER("UnidentifiedCustomer", R.string.err_code_unidentified_customer),
    INCORRECT_PERSONAL_DATA("IncorrectPersonalData", R.string.err_code_incorrect_personal_data),
    REFILL_NEEDED_BEFORE_WITHDRAW("RefillNeededBeforeWithdraw", R.string.err_code_refill_needed_before_withdraw);

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose serverValue equals
         * the input ignoring case, so "expiredcode" gives EXPIRED_CODE. Null or unknown input
         * gives null.
         */
        fun create(serverValue: String?): CpsErrorCode? {
            return values().firstOrNull { it.serverValue.equals(serverValue, true) }
        }
    }
}
