/*
 * Plain holder of the main screen settings: the info, rules, documents and reference-app URLs,
 * bonus and support configuration, and feature switches paired with their settings.
 */
package app.settings

import com.welteza.app.model.TelephonySupportSettings

/**
 * Neither a data class nor Serializable, so equality is by reference.
 */
class MainSettings(
    val infoUrl: String,
    val rulesUrl: String,
    val refAppsUrl: String,
    val sbaSettings: BonusSettings,
    val documentsUrl: String,
    val cpsSettings: CpsSettings,
    val supportPhone: String,
    val isPhoneSupportEnabled: Boolean,
    val isDalvaZaEnabled: Boolean,
    val dalvaZaSettings: InAppSettings,
    val isChatVideoCsItemEnabled: Boolean,
    val chatVideoCsSettings: TelephonySupportSettings?,
    val firstDepositBonusSettings: FirstDepositBonusSettings
)
