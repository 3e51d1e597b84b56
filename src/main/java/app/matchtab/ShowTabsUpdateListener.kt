/*
 * Maps the animator's float progress to the content list's top margin. The fragment's show
 * animator drives it from 0 to 1, which grows the margin from none up to the full tags height.
 */
package app.matchtab

import android.animation.ValueAnimator
import app.matchtab.MatchTabFragment.Companion.ZERO
import app.util.setTopMargin
import kotlin.math.ceil

class ShowTabsUpdateListener(private val fragment: MatchTabFragment) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as Float).toDouble()
        // For example, progress 0.25 with a 100 px tags height gives ceil(25.0) = 25 px. Exact 0
        // and 1 map straight to the end values.
        val margin = when (progress) {
            0.0 -> ZERO
            1.0 -> fragment.getTagsHeight()
            else -> ceil(progress * fragment.getTagsHeight()).toInt()
        }

        fragment.binding?.contentRecyclerView.setTopMargin(margin)
    }
}
