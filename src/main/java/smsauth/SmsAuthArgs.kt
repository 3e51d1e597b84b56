package smsauth

import android.os.Bundle
import com.welteza.app.model.SendCodeSource

/**
 * Arguments of the SMS auth screen: the phone and code source handed on in the intent extras, and
 * "asRoot" (SmsAuthOldNavCmd), which makes the screen the root of the auth flow, so back finishes it.
 */
class SmsAuthArgs(val phone: String?, val codeSource: SendCodeSource?, val isFinishFlow: Boolean) {

    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = SmsAuthArgs(
            bundle.getString("phone"),
            bundle.getSerializable("codeSource") as? SendCodeSource,
            bundle.getBoolean("asRoot"),
        )
    }
}
