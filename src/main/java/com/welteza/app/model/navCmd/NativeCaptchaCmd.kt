/*
 * Runs a captcha check with the service that matches the device's mobile services and passes the
 * result to listeners on screen. A provider is chosen for GMS or HMS; with neither, an error
 * dialog is shown instead. On success the captcha, tagged with id, goes to the host activity and
 * to each fragment from its fragment manager that implements NativeCaptchaListener. On failure a
 * toast is shown. Both entry points share concreteExecute, which returns false only when there is
 * no activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.captcha.CaptchaProvider
import app.captcha.HuaweiCaptchaProvider
import app.captcha.RecaptchaCaptchaProvider
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.NativeCaptchaListener
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.util.getFragmentManagerOrNull
import app.util.fragmentsSequence

/**
 * id plays no part in choosing a provider; it is only passed back to each listener with the
 * captcha and printed in description.
 */
class NativeCaptchaCmd(
    val id: String?
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Native captcha"

    override fun description(): String = "id = $id"

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Boolean = concreteExecute(activity, args)

    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Boolean = concreteExecute(fragment?.activity, args)

    private fun concreteExecute(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val mobileServiceType = MobileServiceType.getMobileServiceType(activity)
        // Any service type other than GMS or HMS yields no provider.
        val captchaProvider = when (mobileServiceType) {
            MobileServiceType.GMS -> RecaptchaCaptchaProvider(activity)
            MobileServiceType.HMS -> HuaweiCaptchaProvider(activity)
            else -> null
        }

        if (captchaProvider == null) {
            UiMessageDialogNavCmd(
                DialogUIMessage.Builder()
                    .withMessage(R.string.err_no_any_captcha_services)
                    .create()
            ).execute(activity, args)
        } else {
            captchaProvider.requestCaptcha(object : CaptchaProvider.CaptchaCallback {
                override fun onSuccess(captcha: Captcha) {
                    // Listeners are collected first and called afterwards, so the activity, when
                    // it listens, is notified before any fragment.
                    val nativeCaptchaListeners = arrayListOf<NativeCaptchaListener>()
                    activity?.let {
                        val activityListener = activity as? NativeCaptchaListener
                        if (activityListener != null) {
                            nativeCaptchaListeners += activityListener
                        }

                        // Only fragments produced by fragmentsSequence on the activity's fragment
                        // manager are checked.
                        for (fragment in it.getFragmentManagerOrNull().fragmentsSequence()) {
                            val fragmentCaptchaListener = fragment as? NativeCaptchaListener
                            if (fragmentCaptchaListener != null) {
                                nativeCaptchaListeners += fragmentCaptchaListener
                            }
                        }
                    }

                    for (nativeCaptchaListener in nativeCaptchaListeners) {
                        nativeCaptchaListener.onCaptchaSuccess(id, captcha)
                    }
                }

                override fun onFailure(e: Exception?) {
                    // The exception is not shown; the toast always uses the same string.
                    ToastNavCmd(R.string.captcha_failure).execute(activity, args)
                }
            })
        }

        // true means the request was started or the dialog shown, not that the captcha passed;
        // that outcome arrives later through the callback.
        return true
    }
}
