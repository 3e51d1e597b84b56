/*
 * Wraps an inflated error widget binding, turns seven spacing dimensions into pixel sizes when it
 * is built, and records which ButtonsState the widget is in.
 */
package app.error3

import databinding.WidgetErrorBinding
import errorview.ButtonsState

import com.welteza.app.bet.R

class ErrorViewBinder(
    val binding: WidgetErrorBinding
) {

    private val oneSpace: Int
    private val twoSpace: Int
    private val thinSpace: Int
    private val smallSpace: Int
    private val normalSpace: Int
    private val mediumSpace: Int
    private val kseSpace: Int

    /**
     * Starts at ButtonsState.NOTHING.
     */
    var state = ButtonsState.NOTHING

    /**
     * The binding must already be inflated, since its root view's context supplies the resources.
     * Each size is read only once, so the vals keep the values from construction time.
     */
    init {
        val context = binding.root.context
        oneSpace = context.resources.getDimensionPixelSize(R.dimen.oneSpace)
        twoSpace = context.resources.getDimensionPixelSize(R.dimen.twoSpace)
        thinSpace = context.resources.getDimensionPixelSize(R.dimen.thinSpace)
        smallSpace = context.resources.getDimensionPixelSize(R.dimen.smallSpace)
        normalSpace = context.resources.getDimensionPixelSize(R.dimen.normalSpace)
        mediumSpace = context.resources.getDimensionPixelSize(R.dimen.mediumSpace)
        kseSpace = context.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace)
    }

}
