/*
 * Requests a captcha from the provider that matches the device's mobile services and hands the
 * result to a clipboard-copy callback. Nothing happens if the fragment has no context.
 */
package app.smsauth

import app.captcha.HuaweiCaptchaProvider
import app.captcha.RecaptchaCaptchaProvider
import com.welteza.app.model.MobileServiceType
import com.welteza.app.ui.smsAuthFlow.SmsAuthFragment

class CaptchaRequestLambda(val fragment: SmsAuthFragment) : () -> Unit {

    override fun invoke() {
        fragment.context?.let { context ->
            val callback = CaptchaCopyCallback(context)
            // Any other service type makes no request, so no callback fires.
            when (MobileServiceType.getMobileServiceType(context)) {
                MobileServiceType.GMS -> RecaptchaCaptchaProvider(context).requestCaptcha(callback)
                MobileServiceType.HMS -> HuaweiCaptchaProvider(context).requestCaptcha(callback)
                else -> null
            }
        }
    }
}
