/*
 * On each layout pass, gives the scroll view a bottom margin equal to the visible bottom-sheet
 * height. It then stretches the top layout to at least the scroll view's height.
 */
package app.fenrinor

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.BetShareScreenBinding
import app.util.setBottomMargin

class ShareSheetLayoutListener(
    private val binding: BetShareScreenBinding,
    private val behavior: BottomSheetBehavior<*>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        left2: Int, top2: Int, right2: Int, bottom2: Int
    ) {
        val coordinatorLayoutHeight = binding.coordinatorLayout.height

        // This is the space left above the card, floored at zero.
        var shareColumnHeight = coordinatorLayoutHeight - binding.cardView.height
        if (shareColumnHeight <= 0) {
            shareColumnHeight = 0
        }

        // The sheet top comes from its peek height but never rises above the card's top edge. With
        // height 1000, card 700 and peek 200, the top is 800 and the margin 200. With peek 800,
        // the top is clamped to 300 and the margin becomes 700.
        var bottomSheetTop = coordinatorLayoutHeight - behavior.peekHeight
        if (bottomSheetTop < shareColumnHeight) bottomSheetTop = shareColumnHeight

        val screenBottomLimit = coordinatorLayoutHeight - bottomSheetTop

        val shareContainerMargin = screenBottomLimit
        binding.scrollView.setBottomMargin(shareContainerMargin)

        val shareContainerHeight = binding.scrollView.height
        // Assigning only when the value differs keeps each layout pass from resetting an unchanged
        // minimum height.
        if (binding.topLayout.minHeight != shareContainerHeight) {
            binding.topLayout.minHeight = shareContainerHeight
        }
    }
}
