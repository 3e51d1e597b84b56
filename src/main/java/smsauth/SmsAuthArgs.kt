package smsauth

import android.os.Bundle

/**
 * Arguments of the SMS auth screen, under the keys ActionGlobalSmsAuthFragment puts: the promo code
 * ("promoCode", handed on to registration), whether to send the code at start ("trySendSmsAtStart")
 * and "asRoot" (SmsAuthOldNavCmd), which makes the screen the root of the auth flow, so back
 * finishes it.
 */
class SmsAuthArgs(val phone: String?, val codeSource: Boolean, val isFinishFlow: Boolean) {

    companion object {
        fun fromBundle(bundle: Bundle) = SmsAuthArgs(
            bundle.getString("promoCode"),
            bundle.getBoolean("trySendSmsAtStart"),
            bundle.getBoolean("asRoot"),
        )
    }
}
