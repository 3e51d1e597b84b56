/*
 * Holds the app's configuration as one immutable value, with nested data classes grouping
 * per-feature flags, password lists and availability conditions. Most nested types carry a
 * companion DEFAULT to use when no value is configured. The code has little behaviour.
 * getBonusCalcLogic picks a per-user-type calculation and falls back to a shared default.
 * TimelineSettings.isAvailable combines its switch with its condition check.
 */
package app.settings

import model.BonusInfoResult
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BonusCalcLogic
import model.Language

/**
 * The trailing four constructor parameters, emailVerifierUrl through friendlyPromoCode, have
 * defaults, so only those may be left out by a caller. The data-class copy can change any single
 * field while keeping the rest.
 */
data class InfoSettings(
    val testLinks: List<String>,
    val bonusesUrl: Map<String, String>,
    val authSettings: AuthSettings,
    val phoneSettings: PhoneSettings,
    val driveSettings: DriveSettings,
    val notReportKeys: List<String>,
    val secretSettings: SecretSettings,
    val inviteOneLinkId: String?,
    val screensSettings: ScreensSettings,
    val webGamesSettings: WebGamesSettings,
    val disabledSportIds: Set<Int>,
    val lineKzTopEnabled: Boolean,
    val livechatSettings: LivechatSettings,
    val checkCodeSettings: CheckCodeSettings,
    val timelineSettings: TimelineSettings,
    val bonusInfoLangMap: Map<Int, Map<String, BonusInfoResult>>,
    val oneSignalSettings: OneSignalSettings,
    val supportedLanguages: List<Language>,
    val liveVideosSettings: LiveVideosSettings,
    val helpOfUserSettings: HelpOfUserSettings,
    val bonusCalcLogicList: Map<Int, BonusCalcLogic>,
    val pushWaitingInterval: Long,
    val adminReportSettings: AdminReportSettings,
    val shareConfigSettings: ShareConfigSettings,
    val checkVideoConditions: AvailabilityCondition,
    val talleNixLoadLimit: Int,
    val bonusCalcLogicDefault: BonusCalcLogic,
    val additionalInfoSettings: MainSettings,
    val clickHouseAnalyticSettings: DomainSettings,
    val remoteSplashScreenSettings: RemoteSplashScreenSettings,
    val matchAdditionalInfoSettings: MatchAdditionalInfoSettings,
    val enableNotificationsFlowSettings: EnableNotificationsFlowSettings,
    val enableThirdPartyEmailVerification: Boolean,
    /** The third-party e-mail verifier's host. */
    val emailVerifierUrl: String = email.debounce.EmailVerifier.Config().url,
    val sbaConfig: SbaSettings = SbaSettings.DEFAULT,
    val isExpressVISE: Boolean = false,
    val friendlyPromoCode: FriendlyPromoCodeSettings = FriendlyPromoCodeSettings(false),
) {

    /** The friendly (editable) promo code: when off, only the original referral code is shown. */
    data class FriendlyPromoCodeSettings(val enabled: Boolean)

    // Falls back to the default logic when no id is given or the id has no entry.
    fun getBonusCalcLogic(userTypeId: Int?): BonusCalcLogic {
        return if (userTypeId == null) {
            bonusCalcLogicDefault
        } else {
            // For a map holding only {1: A}, id 1 yields A, while id 2 misses the map and, like a
            // null id, yields bonusCalcLogicDefault.
            bonusCalcLogicList[userTypeId] ?: bonusCalcLogicDefault
        }
    }

    // ScreensSettings, LiveVideosSettings, ShareConfigSettings and SecretSettings have the same
    // shape and the same default. Each default asks for a password while its list is empty.
    data class ScreensSettings(val passwords: List<String>, val needPassword: Boolean) {
        companion object {
            val DEFAULT = ScreensSettings(
                passwords = emptyList(),
                needPassword = true,
            )
        }
    }

    // Unlike most nested settings here, there is no DEFAULT, so every field has to be supplied
    // when it is built.
    data class LivechatSettings(
        val licenseId: String,
        val nativeEnabled: Boolean,
        val organizationId: String,
        val nativeConditions: AvailabilityCondition,
        val nativeThreadsLimit: Int,
        /** The vendor's customer API (its HTTP actions, and its socket under the ws scheme). */
        val apiUrl: String,
    )

    data class TimelineSettings(
        val enabled: Boolean,
        val conditions: AvailabilityCondition,
    ) {

        companion object {
            val DEFAULT = TimelineSettings(
                enabled = false,
                conditions = AvailabilityCondition.default,
            )
        }

        /**
         * The enabled switch is read first, so conditions.check() is only evaluated when the
         * feature is on. A disabled timeline is unavailable whatever its conditions hold.
         */
        fun isAvailable(): Boolean {
            return if (!enabled) {
                false
            } else {
                conditions.check()
            }
        }
    }

    data class LiveVideosSettings(
        val passwords: List<String>,
        val needPassword: Boolean,
    ) {

        companion object {
            val DEFAULT = LiveVideosSettings(
                passwords = emptyList(),
                needPassword = true,
            )
        }
    }

    data class ShareConfigSettings(
        val passwords: List<String>,
        val needPassword: Boolean,
    ) {

        companion object {
            val DEFAULT = ShareConfigSettings(
                passwords = emptyList(),
                needPassword = true,
            )
        }
    }

    data class SecretSettings(val passwords: List<String>, val needPassword: Boolean) {
        companion object {
            val DEFAULT = SecretSettings(
                passwords = emptyList(),
                needPassword = true,
            )
        }
    }

    data class RemoteSplashScreenSettings(
        val enabled: Boolean,
        val availabilityCondition: AvailabilityCondition,
    ) {
        companion object {
            /**
             * This is the only DEFAULT here that starts enabled. The timeline, admin report and
             * notifications-flow defaults all start disabled, and each of these four defaults
             * pairs its switch with AvailabilityCondition.default.
             */
            val DEFAULT = RemoteSplashScreenSettings(
                enabled = true,
                availabilityCondition = AvailabilityCondition.default
            )
        }
    }

    // These settings, like RemoteSplashScreenSettings and EnableNotificationsFlowSettings, hold a
    // switch and a condition but define no isAvailable. Whether both must pass is left to the code
    // that reads them.
    data class AdminReportSettings(
        val enabled: Boolean,
        val conditions: AvailabilityCondition,
    ) {
        companion object {
            val DEFAULT = AdminReportSettings(
                enabled = false,
                conditions = AvailabilityCondition.default
            )
        }
    }

    // The condition field is named availabilityCondition, as in RemoteSplashScreenSettings,
    // whereas TimelineSettings and AdminReportSettings call it conditions. Named arguments in the
    // DEFAULTs must use the matching name.
    data class EnableNotificationsFlowSettings(
        val enabled: Boolean,
        val availabilityCondition: AvailabilityCondition,
    ) {
        companion object {
            val DEFAULT = EnableNotificationsFlowSettings(
                enabled = false,
                availabilityCondition = AvailabilityCondition.default
            )
        }
    }
}
