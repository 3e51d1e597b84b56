/*
 * Maps the animator's float progress to a top margin on the fragment's content list. Progress 0
 * gives no margin and progress 1 gives the full tags height. The fragment's hide animator drives
 * it from 1 down to 0.
 */
package app.matchtab

import android.animation.ValueAnimator
import app.matchtab.MatchTabFragment.Companion.ZERO
import app.util.setTopMargin
import kotlin.math.ceil

class HideTabsUpdateListener(private val fragment: MatchTabFragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as Float).toDouble()
        // For example, progress 0.5 with a 100 px tags height gives ceil(50.0) = 50 px. The end
        // values are matched exactly, so they land on 0 and the full height.
        val margin = when (progress) {
            0.0 -> ZERO
            1.0 -> fragment.getTagsHeight()
            else -> ceil(progress * fragment.getTagsHeight()).toInt()
        }

        fragment.binding?.contentRecyclerView.setTopMargin(margin)
    }
}
