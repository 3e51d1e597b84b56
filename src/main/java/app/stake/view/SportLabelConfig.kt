/*
 * Holds the multiline flag and the two fixed string-resource labels that SportItemBinder shows for
 * special sport ids.
 */
package app.stake.view

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

class SportLabelConfig(
    val multiline: Boolean
) {

    val allText: TextWrapper = R.string.all.toTextWrapper()
    val otherText: TextWrapper = R.string.other.toTextWrapper()
}
