/*
 * Colors a stake value TextView by price change direction. UP and DOWN set their colors and,
 * unless eternally is set, post a Runnable that restores defaultColor after 3000 ms. NOTHING or a
 * null direction sets defaultColor at once and returns null. The returned Runnable can be handed
 * to removeCallbacks to cancel the pending reset before the view is rebound.
 */
package com.welteza.app.model

import android.content.res.ColorStateList
import android.widget.TextView
import app.util.setTextColorStateList

fun ChangeDirection?.applyStakeValueTextView(
    stakeValueTextView: TextView?,
    upColor: ColorStateList,
    downColor: ColorStateList,
    defaultColor: ColorStateList,
    eternally: Boolean = false
): Runnable? {
    if (stakeValueTextView == null) return null

    if (this == null) {
        stakeValueTextView.setTextColorStateList(defaultColor)
        return null
    }

    // hasDelay ends up true only for UP or DOWN with eternally false.
    val hasDelay = when (this) {
        ChangeDirection.UP -> {
            stakeValueTextView.setTextColorStateList(upColor)
            !eternally
        }
        ChangeDirection.DOWN -> {
            stakeValueTextView.setTextColorStateList(downColor)
            !eternally
        }
        ChangeDirection.NOTHING -> {
            stakeValueTextView.setTextColorStateList(defaultColor)
            false
        }
    }

    if (!hasDelay) return null

    // Restore the default color after the highlight period
    val runnable = Runnable { stakeValueTextView.setTextColorStateList(defaultColor) }
    stakeValueTextView.postDelayed(runnable, 3000L)
    return runnable
}
