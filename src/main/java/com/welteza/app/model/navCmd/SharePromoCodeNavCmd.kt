/*
 * Shares a referral message for a promo code, using a link made by the AppsFlyer invite helper.
 * The code is put into the link as referral_code, as a deep_link_value from the deep link
 * analyzer, and in the registration deeplink path. When the link arrives, the placeholders in the
 * referral_share_text template are filled and the text goes to ShareTextNavCmd with the promo_code
 * title. On a generation error, the same template is filled with a URL from remote settings
 * instead, so a share is still offered. The return value true means only that generation began.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.getStringOrEmpty

class SharePromoCodeNavCmd(private val promoCode: String) : AbstractNavCmd() {

    override val uniqueLabel: String = "Share promo code"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With promo code = $promoCode"

    private fun shareByPhone(text: String, activity: Activity) {
        ShareTextNavCmd(text, R.string.promo_code.toTextWrapper()).execute(activity)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        activity ?: return false

        val linkGenerator = ShareInviteHelper.generateInviteUrl(activity).apply {
            addParameter("referral_code", promoCode)
            addParameter(
                "deep_link_value",
                KoinHelper.deepLinkAnalyzer.registrationLink(promoCode),
            )
            setDeeplinkPath("registration?promoCode=${promoCode}")
        }

        linkGenerator.generateLink(activity, object : LinkGenerator.ResponseListener {
            override fun onResponse(url: String?) {
                val textFormat = activity.getStringOrEmpty(R.string.referral_share_text)
                // String.replace swaps every occurrence of each placeholder, and a null url turns
                // [URL] into an empty string, leaving the promo code in place.
                val text = textFormat
                    .replace("[URL]", url ?: "")
                    .replace("[PROMO_CODE]", promoCode)
                shareByPhone(text, activity)
            }

            override fun onResponseError(error: String?) {
                val textFormat = activity.getStringOrEmpty(R.string.referral_share_text)
                val text = textFormat
                    .replace(
                        "[URL]",
                        remoteSettingsGetter.localeConfig.additionalInfoSettings.refAppsUrl
                    )
                    .replace("[PROMO_CODE]", promoCode)
                shareByPhone(text, activity)
            }
        })
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }
}
