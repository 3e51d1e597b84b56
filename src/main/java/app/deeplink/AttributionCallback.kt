/*
 * Receives AppsFlyer attribution callbacks, logs each one and passes any deep link it carries to
 * the ActivityDeepLinkTracker. Both deep-link paths set args, then deferredDeepLink, and only then
 * call resolveDeepLink, so the tracker resolves with the values from this callback. Failures and
 * onDeepLinking are only logged.
 */
package app.deeplink

import app.contract.ActivityDeepLinkTracker
import com.appsflyer.AppsFlyer2dXConversionCallback
import com.appsflyer.deeplink.DeepLinkResult
import com.welteza.app.model.KoinHelper

class AttributionCallback(private val deepLinkNavigator: ActivityDeepLinkTracker) : AppsFlyer2dXConversionCallback() {

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        KoinHelper.logger.log("attributionData = $attributionData")

        // deep_link_value takes priority over af_dp; if both are absent the tracker gets null, but
        // resolveDeepLink still runs.
        val deepLink = attributionData["deep_link_value"] ?: attributionData["af_dp"]

        deepLinkNavigator.args = emptyMap()
        deepLinkNavigator.deferredDeepLink = deepLink
        deepLinkNavigator.resolveDeepLink()
    }

    override fun onAttributionFailure(errorMessage: String) {
        KoinHelper.logger.log("errorMessage = $errorMessage")
    }

    override fun onConversionDataFail(errorMessage: String) {
        KoinHelper.logger.log("errorMessage = $errorMessage")
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
        val helper = KoinHelper
        helper.logger.log("conversionData = $conversionData")

        // A missing or non-Boolean flag counts as not a first launch, so nothing is resolved.
        val isFirstLaunch = conversionData["is_first_launch"] as? Boolean ?: false
        helper.logger.log("isFirstLaunch = $isFirstLaunch")

        if (isFirstLaunch) {
            // Non-String values count as missing; for example, a number under deep_link_value
            // falls back to af_dp.
            val deepLink = conversionData["deep_link_value"] as? String
                ?: conversionData["af_dp"] as? String

            helper.logger.log("deepLink = $deepLink")

            // Passes save_promo_code = true, whereas onAppOpenAttribution clears args.
            deepLinkNavigator.args = mapOf("save_promo_code" to true)
            deepLinkNavigator.deferredDeepLink = deepLink
            deepLinkNavigator.resolveDeepLink()
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        super.onDeepLinking(deepLinkResult)
        KoinHelper.logger.log("deepLinkResult = $deepLinkResult")
    }
}
