package com.welteza.app.model

import android.view.View
import app.model2.LoadStatus
import com.welteza.app.bet.R
import model.CalculationStatus

/**
 * These are exhaustive whens with no else, so a new CalculationStatus will not compile until each
 * mapping handles it. Both expected statuses and NOT_CALCULATED share the same string.
 */
val CalculationStatus.descriptionResId: Int
    get() {
        return when (this) {
            CalculationStatus.WON -> R.string.winning
            CalculationStatus.LOST -> R.string.loss
            CalculationStatus.VOID -> R.string.history_bet_result_sold
            CalculationStatus.RETURN -> R.string.history_bet_result_refund
            CalculationStatus.EXPECTED_WIN_AFTER_CASH_OUT -> R.string.poss_winnings
            CalculationStatus.EXPECTED_REFUND -> R.string.poss_winnings
            CalculationStatus.NOT_CALCULATED -> R.string.poss_winnings
            CalculationStatus.PARTIAL_WIN -> R.string.partial_win
            CalculationStatus.PARTIAL_LOSS -> R.string.partial_loss
        }
    }

/**
 * VOID shares the WIN animation with WON, while RETURN shares FAIL with LOST.
 */
val CalculationStatus.gifEmotion: LoadStatus
    get() {
        return when (this) {
            CalculationStatus.WON -> LoadStatus.WIN
            CalculationStatus.LOST -> LoadStatus.FAIL
            CalculationStatus.VOID -> LoadStatus.WIN
            CalculationStatus.RETURN -> LoadStatus.FAIL
            CalculationStatus.EXPECTED_WIN_AFTER_CASH_OUT -> LoadStatus.WAIT
            CalculationStatus.EXPECTED_REFUND -> LoadStatus.WAIT
            CalculationStatus.NOT_CALCULATED -> LoadStatus.WAIT
            CalculationStatus.PARTIAL_WIN -> LoadStatus.WIN
            CalculationStatus.PARTIAL_LOSS -> LoadStatus.FAIL
        }
    }

/**
 * Selected is true for every settled outcome except VOID and RETURN. Enabled is true for WON,
 * VOID, RETURN and PARTIAL_WIN. Both expected statuses and NOT_CALCULATED clear both flags.
 */
fun CalculationStatus.applyView(view: View) {
    when (this) {
        CalculationStatus.WON -> {
            view.isSelected = true
            view.isEnabled = true
        }
        CalculationStatus.LOST -> {
            view.isSelected = true
            view.isEnabled = false
        }
        CalculationStatus.VOID -> {
            view.isSelected = false
            view.isEnabled = true
        }
        CalculationStatus.RETURN -> {
            view.isSelected = false
            view.isEnabled = true
        }
        CalculationStatus.EXPECTED_WIN_AFTER_CASH_OUT -> {
            view.isSelected = false
            view.isEnabled = false
        }
        CalculationStatus.EXPECTED_REFUND, CalculationStatus.NOT_CALCULATED -> {
            view.isSelected = false
            view.isEnabled = false
        }
        CalculationStatus.PARTIAL_WIN -> {
            view.isSelected = true
            view.isEnabled = true
        }
        CalculationStatus.PARTIAL_LOSS -> {
            view.isSelected = true
            view.isEnabled = false
        }
    }
}
