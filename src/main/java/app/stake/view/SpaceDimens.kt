/*
 * Resolves a fixed set of spacing dimension resources to whole pixel sizes once, at construction
 * from a Context, and maps each UISpace value to one of those sizes so callers can turn an
 * abstract spacing choice into pixels.
 */
package app.stake.view

import android.content.Context
import com.welteza.app.bet.R
import com.welteza.app.model.UISpace

class SpaceDimens(context: Context) {

    /**
     * Read once here, so a later resource or configuration change needs a new instance.
     */
    val oneSpace = context.resources.getDimensionPixelSize(R.dimen.oneSpace)
    val twoSpace = context.resources.getDimensionPixelSize(R.dimen.twoSpace)
    val thinSpace = context.resources.getDimensionPixelSize(R.dimen.thinSpace)
    val smallSpace = context.resources.getDimensionPixelSize(R.dimen.smallSpace)
    val normalSpace = context.resources.getDimensionPixelSize(R.dimen.normalSpace)
    val mediumSpace = context.resources.getDimensionPixelSize(R.dimen.mediumSpace)
    val specialSpace = context.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace)

    /**
     * The when covers every UISpace value, so a new enum value fails compilation until it gets a
     * branch; NONE returns 0 with no resource lookup.
     */
    fun toPixels(uiSpace: UISpace): Int {
        return when (uiSpace) {
            UISpace.NONE -> 0
            UISpace.ONE -> oneSpace
            UISpace.TWO -> twoSpace
            UISpace.THIN -> thinSpace
            UISpace.SMALL -> smallSpace
            UISpace.KSENIA_SPECIAL -> specialSpace
            UISpace.NORMAL -> normalSpace
            UISpace.MEDIUM -> mediumSpace
        }
    }
}
