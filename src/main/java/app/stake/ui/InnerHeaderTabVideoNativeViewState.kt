/*
 * Holds one immutable snapshot of what the video header shows for stakes: the stake models and
 * their changes, the draw flag, whether video stakes are visible and animated, and the coefficient
 * format.
 */
package app.stake.ui

import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

data class InnerHeaderTabVideoNativeViewState(
    val hasDraw: Boolean,
    val stakeModels: List<StakeModel>,
    val stakeChanges: StakeChanges,
    val videoStakesIsVisible: Boolean,
    val isFractionalCoefficients: Boolean,
    val needVideoStakesAnimateVisibility: Boolean
) {

    companion object {
        /**
         * Starting state: no stakes, no draw and stakes hidden, with visibility changes flagged
         * for animation.
         */
        val DEFAULT = InnerHeaderTabVideoNativeViewState(
            hasDraw = false,
            stakeModels = emptyList(),
            stakeChanges = StakeChanges(emptyList()),
            videoStakesIsVisible = false,
            isFractionalCoefficients = false,
            needVideoStakesAnimateVisibility = true
        )
    }
}
