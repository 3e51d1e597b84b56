/*
 * Builds SettingModel key and value pairs that describe the user's settings, each under a fixed
 * key. Booleans become "on" or "off" through asAnalyticsParameter. Decimal amounts go through
 * DecimalStrings.formatPlain. The other types supply their own remoteKey or analyticsValue. The
 * extension properties build the models, and the getSettingModel functions return the same results
 * in call form. Each ZalriTixState overload checks the state's login and either returns null or
 * delegates to the plain overload with the state's value.
 */
package com.welteza.app.model

import model.Language
import java.math.BigDecimal

import app.livechat2.BalanceStorage.Model as ZalriTixState
import app.util.DecimalStrings

object SettingsHelper {

    // The call form of the settingModel properties below, as the settings collectors use it.
    @JvmName("settingModelOf") fun getSettingModel(language: Language) = language.settingModel
    @JvmName("settingModelOf") fun getSettingModel(proxy: Proxy) = proxy.settingModel
    @JvmName("settingModelOf") fun getSettingModel(theme: UITheme) = theme.settingModel
    @JvmName("settingModelOf") fun getSettingModel(quickLogin: QuickLogin?) = quickLogin.settingModel
    @JvmName("settingModelOf") fun getSettingModel(matchCardType: UIMatchCardType) = matchCardType.settingModel
    @JvmName("settingModelOf") fun getSettingModel(style: UINavigationStyle) = style.settingModel
    @JvmName("settingModelOf") fun getSettingModel(strategy: StrategyOfChangedCoefficient) = strategy.settingModel

    val Language.settingModel: SettingModel
        get() = SettingModel(
            "language_code",
            remoteKey
        )

    /**
     * The value is "on" only when the proxy is enabled and has a non-null url. A proxy that is
     * enabled but has a null url reports "off".
     */
    val Proxy.settingModel: SettingModel
        get() = SettingModel(
            "proxy_status",
            asAnalyticsParameter(isEnabled && url != null)
        )

    val UITheme.settingModel: SettingModel
        get() = SettingModel(
            "theme",
            analyticsValue
        )

    /**
     * This is declared on a nullable receiver, so a null QuickLogin is accepted and gives "off".
     * Any non-null value gives "on".
     */
    val QuickLogin?.settingModel: SettingModel
        get() = SettingModel(
            "quick_login_enabled",
            asAnalyticsParameter(this != null)
        )

    val UIMatchCardType.settingModel: SettingModel
        get() = SettingModel(
            "match_style",
            analyticsValue
        )

    /**
     * The value comes from the style's screen, not from the style itself.
     */
    val UINavigationStyle.settingModel: SettingModel
        get() = SettingModel(
            "menu",
            screen.analyticsValue
        )

    val StrategyOfChangedCoefficient.settingModel: SettingModel
        get() = SettingModel(
            "bet_coefficient_change",
            analyticsValue
        )

    fun appNotificationsEnabled(isEnabled: Boolean) = SettingModel(
        "app_notifications_enable",
        asAnalyticsParameter(isEnabled)
    )

    fun betTotalHandicapChange(isChangeable: Boolean) = SettingModel(
        "bet_total_handicap_chang",
        asAnalyticsParameter(isChangeable)
    )

    /**
     * The flag is inverted: a hidden balance (true) reports "off", and a shown balance reports
     * "on".
     */
    fun displayBalance(isBalanceHidden: Boolean) = SettingModel(
        "display_balance",
        asAnalyticsParameter(isBalanceHidden.not())
    )

    /**
     * True gives "fractional"; false gives "decimals".
     */
    fun coefficientUiFormat(isFractional: Boolean) = SettingModel(
        "coefficient_ui_format",
        if (isFractional) "fractional" else "decimals"
    )

    /**
     * The step and fast-bet amounts below use the same formatPlain call, so every amount setting
     * here is formatted alike.
     */
    fun betAmount(value: BigDecimal) = SettingModel(
        "bet_amount",
        DecimalStrings.formatPlain(value)
    )

    /**
     * Returns null when the state has no version, so an unversioned value is not reported. The
     * other ZalriTixState overloads follow the same rule.
     */
    fun betAmount(model: ZalriTixState<BigDecimal>): SettingModel? {
        // For example, a state with a null login gives null whatever its value. A state with a
        // login and value 5 gives the "bet_amount" model for 5.
        return when (model.login) {
            null -> null
            else -> betAmount(model.value)
        }
    }


    /**
     * The plus and minus step settings differ only in their key.
     */
    fun alneNexPlus(value: BigDecimal) = SettingModel(
        "bet_step_plus_amount",
        DecimalStrings.formatPlain(value)
    )

    fun alneNexPlus(model: ZalriTixState<BigDecimal>): SettingModel? {
        return when (model.login) {
            null -> null
            else -> alneNexPlus(model.value)
        }
    }

    fun alneNexMinus(value: BigDecimal) = SettingModel(
        "bet_step_minus_amount",
        DecimalStrings.formatPlain(value)
    )

    fun alneNexMinus(model: ZalriTixState<BigDecimal>): SettingModel? {
        return when (model.login) {
            null -> null
            else -> alneNexMinus(model.value)
        }
    }

    /**
     * Reports whether fast bet is on as "on" or "off".
     */
    fun lansaVoStatus(value: Boolean) = SettingModel(
        "fast_bet_status",
        asAnalyticsParameter(value)
    )

    fun lansaVoStatus(model: ZalriTixState<Boolean>): SettingModel? {
        return when (model.login) {
            null -> null
            else -> lansaVoStatus(model.value)
        }
    }

    fun lansaVoAmount(value: BigDecimal) = SettingModel(
        "fast_bet_amount",
        DecimalStrings.formatPlain(value)
    )

    fun lansaVoAmount(model: ZalriTixState<BigDecimal>): SettingModel? {
        return when (model.login) {
            null -> null
            else -> lansaVoAmount(model.value)
        }
    }

    /**
     * This is the single place that fixes the on and off spelling for every boolean setting in
     * this object.
     */
    private fun asAnalyticsParameter(booleanValue: Boolean) = if (booleanValue) "on" else "off"
}
