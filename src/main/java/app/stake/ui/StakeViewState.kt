package app.stake.ui

import com.welteza.app.model.StakeChanges
import com.welteza.app.model.StakeModel

/**
 * The main stakes shown over the video: the stake rows with their odds moves, whether a draw
 * column is shown, the odds format, and whether the panel shows (and fades in or out).
 */
data class StakeViewState(
    val hasDraw: Boolean,
    val stakeModels: List<StakeModel>,
    val stakeChanges: StakeChanges,
    val videoStakesIsVisible: Boolean,
    val isFractionalCoefficients: Boolean,
    val needVideoStakesAnimateVisibility: Boolean,
) {
    companion object {
        /** No stakes and a hidden panel, shown while loading and for finished matches. */
        val DEFAULT = StakeViewState(false, emptyList(), StakeChanges(emptyList()), false, false, false)
    }
}
