package app.captcha

import android.content.Context

/**
 * Stand-in for the captcha provider on Huawei mobile services (the HMS SDK is not in the build):
 * the service can't be reached, so every request fails.
 */
class HuaweiCaptchaProvider(private val context: Context) : CaptchaProvider {
    override fun requestCaptcha(callback: CaptchaProvider.CaptchaCallback) {
        callback.onFailure(IllegalStateException("Huawei captcha is not available"))
    }
}
