/*
 * Exposes the EmptyTextWrapper object through the emptyToken property.
 */
package app.captcha2

import com.welteza.app.model.textWrapper.EmptyTextWrapper

class EmptyTokenHolder {
    val emptyToken = EmptyTextWrapper
}
