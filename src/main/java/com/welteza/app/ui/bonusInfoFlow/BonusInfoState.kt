/*
 * Defines the screen's three render states: loading, a loaded bonus result, or an error view
 * state.
 */
package com.welteza.app.ui.bonusInfoFlow

import model.BonusInfoResult
import app.error3.ErrorViewState

sealed class BonusInfoState {
    object Loading : BonusInfoState()
    data class Success(val info: BonusInfoResult) : BonusInfoState()
    data class Error(val state: ErrorViewState) : BonusInfoState()
}
