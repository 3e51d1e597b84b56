package app.captcha

import com.welteza.app.model.Captcha

/**
 * A device's captcha service (reCAPTCHA on Google services, Huawei's on HMS): asks it for a
 * captcha and hands the answer to the callback.
 */
interface CaptchaProvider {

    fun requestCaptcha(callback: CaptchaCallback)

    interface CaptchaCallback {
        fun onSuccess(captcha: Captcha)
        fun onFailure(exception: Exception?)
    }
}
