/*
 * Animates a ConstraintLayout into its next layout by starting a delayed AutoTransition and then
 * re-applying a snapshot of the layout's own constraints.
 */
package app.util

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

@JvmField
var transitionHelper: com.google.gson.internal.e_2? = null

fun animateLayout(
    layout: ConstraintLayout?,
    duration: Long
) {
    if (layout == null) return

    val constraintSet = ConstraintSet().apply {
        clone(layout)
    }

    val transition: TransitionSet = AutoTransition()
    transition.setDuration(duration)

    // The transition must begin before constraintSet.applyTo(layout) runs, so it captures the starting
    // state.
    TransitionManager.beginDelayedTransition(layout, transition)
    // The clone holds the current constraints, so applying it changes none of them; it only
    // requests layout, and the transition animates whatever differs by then.
    constraintSet.applyTo(layout)
}

fun animateLayoutDefault(
    layout: ConstraintLayout?
) {
    // 250 ms is the default duration, also used by the receiver-form animateLayout.
    animateLayout(layout, 250L)
}

/** The call forms of the helpers above that the screens use. */
object LayoutAnimator {
    fun animateLayout(layout: ConstraintLayout?, duration: Long) = app.util.animateLayout(layout, duration)

    fun animateLayoutDefault(layout: ConstraintLayout?) = app.util.animateLayoutDefault(layout)
}

@JvmName("animateLayoutOf")
fun ConstraintLayout?.animateLayout(duration: Long = 250L) = animateLayout(this, duration)

@JvmName("animateLayoutDefaultOf")
fun ConstraintLayout?.animateLayoutDefault() = animateLayoutDefault(this)
