/*
 * Exports the remote settings as pretty-printed JSON to a text file in the app's files directory
 * and hands the file to ShareFileNavCmd for sharing. Each getter of the remote settings getter
 * fills one field of AllSettings, which Gson then serialises. The fragment path forwards to the
 * activity path.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.google.gson.GsonBuilder
import com.welteza.app.model.ApiSign
import com.welteza.app.model.FileBundle
import com.welteza.app.model.KoinHelper
import app.io.FileUtils

import app.settings.AllGamesSettings
import app.settings.ZalriTix
import app.settings.BetaTestSettings
import app.settings.EmergencyNavCmds
import app.settings.HomeSettings
import app.settings.InfoSettings
import app.settings.JsCheckerSettings
import app.settings.LogSettings
import app.settings.MarketLayoutSettings
import app.settings.MenuSettings
import app.settings.PaymentSettings
import app.settings.RegisterSettings
import app.settings.SecuritySettings
import app.settings.UpdateSettings
import app.settings.ApiSettings

import java.io.File

object ShareConfigNavCmd : AbstractNavCmd(), SilenceNavCmd {
    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Share \"Config\" as json"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        val rs = KoinHelper.remoteSettingsGetter
        // Null fields are written too, and the JSON is pretty-printed.
        val gson = GsonBuilder().apply {
            serializeNulls()
            setPrettyPrinting()
        }.create()
        // Getter names differ from the fields they fill; for example, getAnalyticsConfig fills
        // apiSettings. The GsonBuilder sets no naming policy, so the JSON keys are the field
        // names, not the getter names.
        val allSettings = AllSettings(
            apiSign = rs.getApiSign(),
            apiSettings = rs.getAnalyticsConfig(),
            zalriTix = rs.getSecurityConfig(),
            logSettings = rs.getCacheConfig(),
            homeSettings = rs.getFeatureConfig(),
            infoSettings = rs.getLocaleConfig(),
            menuSettings = rs.getUserConfig(),
            betaTestSettings = rs.getBillingConfig(),
            versionSettings = rs.getSessionConfig(),
            paymentsSettings = rs.getStorageConfig(),
            securitySettings = rs.getDisplayConfig(),
            allGamesSettings = rs.getPaymentConfig(),
            registerSettings = rs.getRoutingConfig(),
            emergencySettings = rs.getNotificationConfig(),
            jsCheckerSettings = rs.getAuthConfig(),
            marketLayoutSettings = rs.getNetworkConfig(),
            versionSettingsDefault = rs.getTrackingConfig()
        )

        // The name is fixed, so every run uses the same path under filesDir.
        val fileBundle: FileBundle = File(activity.application.filesDir, "share-config-file.txt")
            .let { FileBundle(it, it.name, "text/plain") }
        val file = fileBundle.file
        val jsonString = gson.toJson(allSettings)
        // The file is written before the share command runs, so its content is in place when
        // ShareFileNavCmd receives the bundle.
        FileUtils.writeText(file, jsonString)

        // The share command's result is ignored; once the file is written, this method returns
        // true.
        ShareFileNavCmd(fileBundle = fileBundle).execute(activity, args)
        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        // A null fragment passes null, and the activity path then returns false. requireActivity
        // throws for a detached fragment. In any case that returns, this method reports true.
        executeWithActivity(fragment?.requireActivity(), args)
        return true
    }

    /**
     * Exists only to give Gson one object to serialise. Its private fields become the JSON keys,
     * and serializeNulls makes a null setting appear as null instead of being dropped.
     */
    data class AllSettings(
        private val apiSign: ApiSign,
        private val apiSettings: ApiSettings,
        private val zalriTix: ZalriTix,
        private val logSettings: LogSettings,
        private val homeSettings: HomeSettings,
        private val infoSettings: InfoSettings,
        private val menuSettings: MenuSettings,
        private val betaTestSettings: BetaTestSettings,
        private val versionSettings: UpdateSettings,
        private val paymentsSettings: PaymentSettings,
        private val securitySettings: SecuritySettings,
        private val allGamesSettings: AllGamesSettings,

        private val registerSettings: RegisterSettings,
        private val emergencySettings: EmergencyNavCmds,
        private val jsCheckerSettings: JsCheckerSettings,

        private val marketLayoutSettings: MarketLayoutSettings,
        private val versionSettingsDefault: UpdateSettings.ApkSettings,
    )
}
