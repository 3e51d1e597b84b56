/*
 * When the hide animation ends, dismisses the popup that owns the listener's holder. It then
 * resets the view's alpha and horizontal offset, hides the view and restores its saved height, so
 * the next show starts from its original look.
 */
package app.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class HideAnimationListener(
    private val popup: TooltipTouchListener,
    private val params: ViewGroup.LayoutParams,
    private val originalHeight: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        (popup.holder as TooltipHolder).owner.dismiss()
        with(popup.view) {
            alpha = 1F
            translationX = 0.0F
            visibility = View.GONE
            params.height = originalHeight
            layoutParams = params
        }
    }
}
