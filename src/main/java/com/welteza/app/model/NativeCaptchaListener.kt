/*
 * Callback that receives a solved captcha together with an optional id.
 */
package com.welteza.app.model

interface NativeCaptchaListener {
    fun onCaptchaSuccess(id: String?, captcha: Captcha)
}
