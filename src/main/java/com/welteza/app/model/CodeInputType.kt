package com.welteza.app.model

import com.welteza.app.bet.R

/**
 * Each entry sets exactly one visibility flag, matching its edit text wrapper id.
 */
enum class CodeInputType(
    val editTextWrapperId: Int,
    val isAnyDigitsCodeVisible: Boolean,
    val isFixedDigitsCodeVisible: Boolean
) {
    SIMPLE(editTextWrapperId = R.id.simple_code_edit_text, isAnyDigitsCodeVisible = true, isFixedDigitsCodeVisible = false),
    SPECIAL(editTextWrapperId = R.id.special_code_edit_text, isAnyDigitsCodeVisible = false, isFixedDigitsCodeVisible = true);

    /** The input_type value that the remote settings give for this type. */
    val remoteValue: String get() = name.lowercase()
}
