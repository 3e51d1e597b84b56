package app.popup

import com.welteza.app.uiCore.widget.PlayerControllerView

/**
 * Sorts track infos by format.r in descending order because o2 is compared against o1; equal
 * values give 0.
 */
class TrackInfoComparator : Comparator<PlayerControllerView.TrackInfo> {

    override fun compare(
        o1: PlayerControllerView.TrackInfo,
        o2: PlayerControllerView.TrackInfo
    ): Int = o2.format.r compareTo o1.format.r
}
