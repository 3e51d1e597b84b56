/*
 * Receives a captcha result and copies its string form to the clipboard, showing a long toast only
 * when the copy reports success; failures are ignored.
 */
package app.smsauth

import android.content.Context
import android.widget.Toast
import app.captcha.CaptchaProvider
import app.util.AndroidUtils
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha

internal class CaptchaCopyCallback(private val context: Context) : CaptchaProvider.CaptchaCallback {

    override fun onSuccess(captcha: Captcha) {
        if (AndroidUtils.copyToClipboard(context, "$captcha", "Captcha")) {
            Toast.makeText(context, R.string.copied, Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(exception: Exception?) {}
}
