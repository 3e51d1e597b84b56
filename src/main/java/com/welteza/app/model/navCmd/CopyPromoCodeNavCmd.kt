package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import app.util.copyToClipboard

/**
 * Copies the user's promo code to the clipboard (referral screen); true when it was copied.
 */
class CopyPromoCodeNavCmd(private val promoCode: String) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Copy promo code"

    override fun description(): String = "With promo code = $promoCode"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean =
        copyToClipboard(activity, promoCode, "Promo code")

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean =
        executeWithActivity(fragment?.activity, args)
}
