/*
 * Turns the app bar's collapse progress into alpha and clickability for the match header views and
 * the toolbar's secret button. Each offset change computes a collapse fraction: 0 when fully
 * expanded and 1 when fully collapsed, or null when the bar has no scroll range. The secret button
 * follows that fraction, and the header icons, dividers and lottie view use its inverse. The state
 * this reads and writes lives on the fragment's toolbarHolder and binding, so updates are skipped
 * while either is null.
 */
package app.match.toolbar

import app.util.animateAlphaDefault
import app.util.setAlphaIfChanged
import app.util.setClickableIfChanged
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.ui.matchFlow.MatchFragment
import kotlin.math.abs

class MatchAppBarOffsetListener(private val fragment: MatchFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val percentage = run {
            val scrollRange = appBarLayout.totalScrollRange

            // A zero scroll range would divide by zero, so the fraction becomes null and every
            // later alpha falls back to 1.
            if (scrollRange == 0) return@run null

            // The offset is zero or negative as the bar collapses. With a range of 200 and an
            // offset of -50, the fraction is 50 / 200 = 0.25.
            val absOffset = abs(verticalOffset)

            (absOffset.toFloat()) / (scrollRange.toFloat())
        }

        fragment.toolbarHolder?.let { toolbarHolder ->
            val collapsedAlpha = percentage ?: 1F
            // The secret button is only driven while no scores are shown. The first update after
            // hasTimer was set clears the flag and always animates; later updates set the alpha
            // directly.
            if (!toolbarHolder.hasScores) {
                if (toolbarHolder.hasTimer) {
                    toolbarHolder.hasTimer = false
                    toolbarHolder.secretButton.animateAlphaDefault(collapsedAlpha, alwaysAnimated = true)
                } else {
                    toolbarHolder.secretButton.setAlphaIfChanged(collapsedAlpha)
                }
            }
        }

        // This is the inverse of the secret button's alpha. A fraction of 0.25 gives header alpha
        // 0.75, and a null fraction gives 1.
        val alpha = percentage?.let { 1F - it } ?: 1F
        // This is true only for a zero scroll range, not at offset 0, so the animated branch runs
        // only when the range is zero.
        val isExpand = percentage == null

        val binding = fragment.binding

        if (binding != null) {
            val leftIcon = binding.leftIcon
            val backIcon = binding.backIcon
            if (isExpand) {
                leftIcon.animateAlphaDefault(alpha, alwaysAnimated = false)
                binding.headerDivider.animateAlphaDefault(alpha, alwaysAnimated = false)
                backIcon.animateAlphaDefault(alpha, alwaysAnimated = false)
                binding.topDivider.animateAlphaDefault(alpha, alwaysAnimated = false)
                binding.lottieView.animateAlphaDefault(alpha, alwaysAnimated = false)
            } else {
                leftIcon.setAlphaIfChanged(alpha)
                binding.headerDivider.setAlphaIfChanged(alpha)
                backIcon.setAlphaIfChanged(alpha)
                binding.topDivider.setAlphaIfChanged(alpha)
                binding.lottieView.setAlphaIfChanged(alpha)
            }

            // At full collapse, a fraction of 1 gives alpha 0. Clicks on the left and back icons
            // are then disabled so invisible icons can't be tapped.
            val isClickAllowed = alpha != 0F

            leftIcon.setClickableIfChanged(isClickAllowed)
            backIcon.setClickableIfChanged(isClickAllowed)
        }
    }
}
