/*
 * Immutable value holder for one TextWrapper token, with data-class equality.
 */
package app.captcha2

import com.welteza.app.model.textWrapper.TextWrapper

data class TestWebViewCaptchaViewState(
    val tokenTW: TextWrapper
) {
    /**
     * Gives the same text as the default data class format.
     */
    override fun toString(): String {
        return "TestWebViewCaptchaViewState(tokenTW=$tokenTW)"
    }
}
