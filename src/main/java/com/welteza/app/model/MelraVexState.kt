/*
 * Pairs each identification failure outcome with the title and message string resources used to
 * display it.
 */
package com.welteza.app.model

import androidx.annotation.StringRes
import com.welteza.app.bet.R

/**
 * COMMON is the fallback that MelraVexBundle uses when no rejection reason is recognised.
 */
enum class MelraVexState(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
) {

    COMMON(
        titleResId = R.string.identification_failed_common_title,
        messageResId = R.string.identification_failed_common_message
    ),

    /**
     * TIMEOUT and INCORRECT_PERSONAL_DATA use the same message resource and differ only in their
     * titles, so changing that string changes both.
     */
    TIMEOUT(
        titleResId = R.string.identification_failed_timeout_title,
        messageResId = R.string.identification_failed_incorrect_personal_data_and_timeout_message
    ),

    PASSPORT_INVALID(
        titleResId = R.string.identification_failed_passport_invalid_title,
        messageResId = R.string.identification_failed_passport_invalid_message
    ),

    INCORRECT_PERSONAL_DATA(
        titleResId = R.string.identification_failed_incorrect_personal_data_title,
        messageResId = R.string.identification_failed_incorrect_personal_data_and_timeout_message
    )
}
