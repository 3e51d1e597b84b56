package events

import android.view.View
import app.ui.binding.ConstraintIconTripleBinding
import app.util.playAnimationIfVisible
import com.welteza.app.bet.R
import com.welteza.app.model.SbaBonusChest
import sba.anim.AnimHostListener
import sba.anim.AnimListener
import sba.anim.SbaAnimDialog

/** The steps of the bonus chest animation that SbaAnimViewModel posts to SbaAnimDialog. */

/** Tells the screens under the dialog (AnimHostListener) to play the opening sound. */
object SoundEvent : AnimListener {
    override fun onAnimStarted(dialog: SbaAnimDialog, binding: ConstraintIconTripleBinding, sbaBonusChest: SbaBonusChest) {
        val fragments = dialog.activity?.supportFragmentManager?.fragments.orEmpty()
        fragments.flatMap { AnimHostListener.ListenerCollector.collectListeners(it) }.forEach { it.onAnimFinished() }
    }
}

/** Shakes the closed chest. */
object ShakeEvent : AnimListener {
    override fun onAnimStarted(dialog: SbaAnimDialog, binding: ConstraintIconTripleBinding, sbaBonusChest: SbaBonusChest) {
        playAnimationIfVisible(R.anim.shake_button, binding.firstIconView)
    }
}

/** Swaps the closed chest for the opened one, grown to [scale]. */
class OpenedEvent(private val scale: Float) : AnimListener {
    override fun onAnimStarted(dialog: SbaAnimDialog, binding: ConstraintIconTripleBinding, sbaBonusChest: SbaBonusChest) {
        binding.firstIconView.visibility = View.INVISIBLE
        binding.secondIconView.visibility = View.VISIBLE
        binding.secondIconView.animate().scaleX(scale).scaleY(scale).start()
    }
}

/** Shows the animated picture over the opened chest. */
object GifEvent : AnimListener {
    override fun onAnimStarted(dialog: SbaAnimDialog, binding: ConstraintIconTripleBinding, sbaBonusChest: SbaBonusChest) {
        binding.thirdIconView.visibility = View.VISIBLE
    }
}

/** Closes the dialog. */
object FinishEvent : AnimListener {
    override fun onAnimStarted(dialog: SbaAnimDialog, binding: ConstraintIconTripleBinding, sbaBonusChest: SbaBonusChest) {
        dialog.dismissAllowingStateLoss()
    }
}
