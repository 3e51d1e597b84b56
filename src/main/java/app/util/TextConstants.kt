/*
 * Holds one shared TextWrapper made from the literal "text".
 */
package app.util

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper

object TextConstants {
    @JvmField
    val sampleTextWrapper: TextWrapper = "text".toTextWrapper()
}
