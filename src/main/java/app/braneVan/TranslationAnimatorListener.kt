/*
 * Copies each animated float of a ValueAnimator into a view offset, choosing the target and the
 * axis by kind.
 */
package app.braneVan

import android.animation.ValueAnimator
import app.ui.binding.LottieStatusBinding
import com.welteza.app.uiCore.widget.NotAuthButtons

class TranslationAnimatorListener(private val kind: Int,val target: Any): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 needs a LottieStatusBinding and moves its animationView horizontally. Any other
        // kind needs NotAuthButtons and moves it vertically. A mismatched target throws
        // ClassCastException.
        when(kind){
            0->{
                (target as LottieStatusBinding).animationView.apply {
                    translationX = animation.animatedValue as Float
                }
            }
            else ->{
                (target as NotAuthButtons).apply {
                    translationY = animation.animatedValue as Float
                }
            }
        }

    }
}
