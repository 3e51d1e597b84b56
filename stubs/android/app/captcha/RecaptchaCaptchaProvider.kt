package app.captcha

import android.content.Context

/**
 * Stand-in for the reCAPTCHA provider on Google services (the captcha SDK and its site key are
 * not in the build): the service can't be reached, so every request fails.
 */
class RecaptchaCaptchaProvider(private val context: Context) : CaptchaProvider {
    override fun requestCaptcha(callback: CaptchaProvider.CaptchaCallback) {
        callback.onFailure(IllegalStateException("reCAPTCHA is not available"))
    }
}
