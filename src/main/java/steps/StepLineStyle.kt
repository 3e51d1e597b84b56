package steps

import com.welteza.app.bet.R

/**
 * The line between two steps of StepsView, by the style number the view passes: 1 not reached yet,
 * 2 leaving the current step, 3 leading to the current step, 4 leaving the current step once it is
 * ready, 5 done.
 */
object StepLineStyle {
    fun backgroundRes(style: Int): Int = when (style) {
        1 -> R.drawable.step_line_not_reached
        2 -> R.drawable.step_line_from_current
        3 -> R.drawable.step_line_to_current
        4 -> R.drawable.step_line_from_ready
        5 -> R.drawable.step_line_done
        else -> throw IllegalArgumentException("No step line style $style")
    }
}
