/*
 * Performs no navigation of its own. Each execute first stores the promo code if asked to, then
 * builds SmsAuthNavCmd or RegNewNavCmd according to the resolved auth flow type. It passes the
 * same fragment or activity and args to that command and returns its result.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.AuthFlowType
import com.welteza.app.model.KoinHelper

class RegistrationNavCmd(
    private val phone: String?,
    private val promoCode: String?,
    private val needSavePromoCode: Boolean
) : AbstractNavCmd() {

    override val uniqueLabel: String = "Registration"

    override val zone: Zone = Zone.NOT_AUTH

    override fun description(): String {
        return "With phone = $phone"
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return applyAndCreateNavCmd(args).execute(fragment, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        return applyAndCreateNavCmd(args).execute(activity, args)
    }

    private fun applyAndCreateNavCmd(args: Map<String, Any?>): NavCmd {
        // A Boolean under "save_promo_code" in args overrides the constructor flag. For example,
        // args holding false skip storing even if needSavePromoCode is true. A missing or
        // non-Boolean value falls back to the flag.
        val savePromoCode = args["save_promo_code"] as? Boolean ?: needSavePromoCode
        if (savePromoCode) {
            // A null, empty or whitespace-only promo code is never stored.
            if (!promoCode.isNullOrBlank()) {
                KoinHelper.commonStorage.setFcmToken(promoCode)
            }
        }

        // A new target command is built on every call, and promoCode goes to both flow types.
        val navCmd = when (remoteSettingsGetter.localeConfig.authSettings.resolveAuthFlowType()) {
            AuthFlowType.OLD -> SmsAuthNavCmd(
                asRoot = false,
                deepLink = null,
                promoCode = promoCode,
                fromBackStack = false,
                trySendSmsAtStart = false
            )

            AuthFlowType.NEW -> RegNewNavCmd(
                promoCode = promoCode,
                checkCodeResult = null,
                initCredentialValue = null,
            )
        }
        return navCmd
    }

    companion object
}
