/*
 * Turns a remote configuration, read section by section through MapSource.getMap, into typed
 * settings objects and hands each one to a MutableSettings setter. apply goes through the sections
 * in a fixed order: security, API, home, ZalriTix, info and logging, menu, beta test,
 * registration, payments, web games, emergency commands, JS checker and version. Fields that are
 * missing or fail conversion generally fall back to a default from AppConfig, Defaults or a
 * DEFAULT companion. Security values instead fall back to what SecuritySettingsLoader currently
 * loads. After the last section, the BalanceStorage passed in is cleared.
 */
package app.config

import android.app.Application

import app.config2.AvailabilityConditionParser.parseAvailabilityCondition
import app.config2.PaymentMethods
import app.config2.SecuritySettingsLoader
import app.config2.UpdateDescriptionParser
import app.config2.AppSettingsParser
import app.config3.AppConfig
import app.livechat2.BalanceStorage
import app.logging.HttpLogEntry
import app.settings.AdditionalApiSettings
import app.settings.AdditionalSecuritySettings
import app.settings.AllGamesSettings
import app.settings.ApiCredentials
import app.settings.ApiSettings
import app.settings.ZalriTix
import app.settings.BetaTestSettings
import app.settings.DepositUrls
import app.settings.EmergencyNavCmds
import app.settings.HomeSettings
import app.settings.JsCheckerSettings
import app.settings.LogSettings
import app.settings.MenuSettings
import app.settings.PaymentSettings
import app.settings.PaymentUrls
import app.settings.RegisterSettings
import app.settings.SecuritySettings
import app.settings.UpdateSettings.ApkSettings
import app.settings.UpdateSettings.StoreType
import app.settings.VideoZalriTix
import app.settings.WithdrawalUrls

import app.util.normalizeUrl
import app.util.toBoolean
import app.util.toDecimalMap
import app.util.toInteger
import app.util.toLong
import app.util.toNonNullList
import app.util.toNonNullMap
import app.util.toNullableStringMap
import app.util.toStringList
import app.util.toStringMap
import app.util.toStringOrNull
import app.util.toTimestamp

import com.welteza.app.model.ApiSign
import com.welteza.app.model.Defaults
import com.welteza.app.model.MenuItem
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.emergencyKeys
import com.welteza.app.model.flavorEmergencyKeys
import com.welteza.app.model.navCmd.EmergencyNavCmd

import model.PaymentDirection

/**
 * Holds no state beyond its three dependencies. application is used only to load the current
 * security settings. remoteSettingsSetter receives every parsed section. gameSettings is cleared
 * at the end of apply.
 */
internal class ConfigApplier(
    private val application: Application,
    private val gameSettings: BalanceStorage,
    private val remoteSettingsSetter: MutableSettings,
) {

    /**
     * Every getMap result is used with a plain get and no null check, so getMap returns a non-null
     * map even for an absent section; the let blocks only name it. Sections are applied one after
     * another without rollback. If a conversion throws partway, the setters already called keep
     * their new values and clearBalance is not reached.
     */
    fun apply(configWrapper: MapSource) {
        // Security values fall back to the settings that SecuritySettingsLoader.loadSettings
        // returns for this application, not to AppConfig. A config that omits a key therefore
        // keeps that loaded value instead of a built-in default.
        configWrapper.getMap("SecuritySettings").let { security ->
            val currentSecuritySettings = SecuritySettingsLoader.loadSettings(application)
            // Each field falls back on its own whenever toStringOrNull yields null. For example,
            // if only api_platform is sent, the secret, both RSA keys, the two API secrets and the
            // fns key all stay as loaded.
            val updated = SecuritySettings(
                apiSign = ApiSign(
                    secret = security.get("api_secret")?.toStringOrNull()
                        ?: currentSecuritySettings.apiSign.secret,
                    platform = security.get("api_platform")?.toStringOrNull()
                        ?: currentSecuritySettings.apiSign.platform,
                ),
                apiRsaPublicKey = security.get("api_rsa_public_key")?.toStringOrNull()
                    ?: currentSecuritySettings.apiRsaPublicKey,
                adminApiSecret = security.get("admin_api_secret")?.toStringOrNull()
                    ?: currentSecuritySettings.adminApiSecret,
                adminRSAKey = security.get("admin_rsa_key")?.toStringOrNull()
                    ?: currentSecuritySettings.adminRSAKey,
                configApiSecret = security.get("config_api_secret")?.toStringOrNull()
                    ?: currentSecuritySettings.configApiSecret,
                additionalSecuritySettings = AdditionalSecuritySettings(
                    fnsKey = security.get("fns_key")?.toStringOrNull()
                        ?: currentSecuritySettings.additionalSecuritySettings.fnsKey,
                ),
            )
            // The merged SecuritySettings goes to the setter in one call, so each field already
            // holds either the new value or the loaded one.
            remoteSettingsSetter.setFallbackApiSign(updated)
        }

        // Every URL field here passes through normalizeUrl before the fallback is applied, except
        // rotator_url_2, which is stored as sent. headers is replaced whole by the toStringMap
        // result rather than merged with the default headers.
        configWrapper.getMap("APISettings").let { api ->
            val defaultApiSettings = AppConfig.apiConfig
            // Most fields fall back to AppConfig.apiConfig. trusted_proxy_urls is the exception:
            // without it the list becomes empty. proxy_mode gets both the default and the raw
            // value, so ProxyMode.fromInt settles the missing or unknown case.
            // config_api_timeout_ms must be above 1000 to count: 1500 is kept, while 1000 or 0
            // falls back to the default.
            val updated = ApiSettings(
                headers = api.get("headers")?.toStringMap() ?: defaultApiSettings.headers,
                proxyMode = ProxyMode.fromInt(
                    defaultApiSettings.proxyMode,
                    api.get("proxy_mode")?.toInteger()
                ),
                proxyUrls = ApiSettings.ProxyUrls(
                    trusted = api.get("trusted_proxy_urls")?.toStringList()
                        ?: emptyList()
                ),
                adminApiUrl = api.get("admin_api_url")?.toStringOrNull()?.normalizeUrl()
                    ?: defaultApiSettings.adminApiUrl,
                videoApiUrl = api.get("video_api_url")?.toStringOrNull()?.normalizeUrl()
                    ?: defaultApiSettings.videoApiUrl,
                defaultApiUrl = api.get("default_api_url")?.toStringOrNull()?.normalizeUrl()
                    ?: defaultApiSettings.defaultApiUrl,
                rotatorFullUrl = api.get("rotator_url_2")?.toStringOrNull()
                    ?: defaultApiSettings.rotatorFullUrl,
                configApiTimeoutMs = api.get("config_api_timeout_ms")?.toLong()
                    ?.takeIf { it > 1000L }
                    ?: defaultApiSettings.configApiTimeoutMs,
                statisticsEndPoint = api.get("statistics_end_point")?.toStringOrNull()
                    ?.normalizeUrl()
                    ?: defaultApiSettings.statisticsEndPoint,
                additionalApiSettings = AdditionalApiSettings(
                    fnsApiUrl = api.get("fns_api_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.fnsApiUrl,
                    cpsApiUrl = api.get("cps_api_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsApiUrl,
                    cpsApiV2Url = api.get("cps_api_v2_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsApiV2Url,
                    cpsApiV3Url = api.get("cps_api_v3_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsApiV3Url,

                    cpsDevApiUrl = api.get("cps_dev_api_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsDevApiUrl,
                    cpsDevApiV2Url = api.get("cps_dev_api_v2_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsDevApiV2Url,
                    cpsDevApiV3Url = api.get("cps_dev_api_v3_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.cpsDevApiV3Url,
                    galvenorApiSettings = api.get("galvenor_api_settings")?.toNonNullMap()?.let {
                        // Applies when galvenor_api_settings is present. Each field missing inside
                        // it takes the default's value. If the whole map is absent, the default
                        // object is used as is.
                        ApiCredentials(
                            timestamp = it.get("timeout_ms")?.toLong()
                                ?: defaultApiSettings.additionalApiSettings.galvenorApiSettings.timestamp,
                            apiUrl = it.get("api_url")?.toStringOrNull()?.normalizeUrl()
                                ?: defaultApiSettings.additionalApiSettings.galvenorApiSettings.apiUrl,
                            secretKey = it.get("secret_key")?.toStringOrNull()
                                ?: defaultApiSettings.additionalApiSettings.galvenorApiSettings.secretKey,
                        )
                    } ?: defaultApiSettings.additionalApiSettings.galvenorApiSettings,
                    identificationApiUrl = api.get("identification_api_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.identificationApiUrl,
                    identificationDevApiUrl = api.get("identification_dev_api_url")?.toStringOrNull()
                        ?.normalizeUrl()
                        ?: defaultApiSettings.additionalApiSettings.identificationDevApiUrl,
                ),
            )
            // In the galvenor credentials, the value read from timeout_ms is stored in the field
            // named timestamp. api_url is normalized like the other URLs, while secret_key is
            // taken as sent.
            remoteSettingsSetter.setMainConfig(updated)
        }

        // HomeSettings starts from AppConfig.featureFlags. enabled, use_cached_main and
        // live_replacing each fall back separately, so sending only enabled leaves the other two
        // at their defaults.
        configWrapper.getMap("HomeSettings").let { home ->
            val defaultSettings = AppConfig.featureFlags
            // conditions goes through parseAvailabilityCondition together with the default
            // conditions. A missing or non-map conditions value is passed as null, and the parser
            // decides how the default applies.
            remoteSettingsSetter.setPaymentConfig(
                HomeSettings(
                    enabled = home.get("enabled")?.toBoolean()
                        ?: defaultSettings.enabled,
                    conditions = parseAvailabilityCondition(
                        map = home.get("conditions")?.toNonNullMap(),
                        default = defaultSettings.conditions,
                    ),
                    useCachedMain = home.get("use_cached_main")?.toBoolean() ?: defaultSettings.useCachedMain,
                    liveReplacing = home.get("live_replacing")?.toBoolean() ?: defaultSettings.liveReplacing,
                )
            )
        }

        // The four stake maps are converted with toDecimalMap and replaced whole when present, not
        // merged by key. If bet_steps_plus arrives with one entry, the other default entries of
        // that map are not kept.
        configWrapper.getMap("ZalriTix").let { zalriTix ->
            val defaultZalriTix = AppConfig.limits
            // Each map falls back on its own, so a config carrying only min_bets keeps the default
            // bet steps and default stakes.
            remoteSettingsSetter.setUserConfig(
                ZalriTix(
                    betStepsMinus = zalriTix.get("bet_steps_minus")?.toDecimalMap()
                        ?: defaultZalriTix.betStepsMinus,
                    betStepsPlus = zalriTix.get("bet_steps_plus")?.toDecimalMap()
                        ?: defaultZalriTix.betStepsPlus,
                    defaultStakes = zalriTix.get("default_stakes")?.toDecimalMap()
                        ?: defaultZalriTix.defaultStakes,
                    minBets = zalriTix.get("min_bets")?.toDecimalMap() ?: defaultZalriTix.minBets,
                    videoZalriTix = zalriTix.get("video_bet_settings")?.toNonNullMap()?.let {
                        // Built only when video_bet_settings converts to a map, and only
                        // conditions is read from it, parsed against the default video conditions.
                        // An absent video_bet_settings keeps defaultZalriTix.videoZalriTix
                        // unchanged.
                        VideoZalriTix(
                            conditions = parseAvailabilityCondition(
                                map = it.get("conditions")?.toNonNullMap(),
                                default = defaultZalriTix.videoZalriTix.conditions,
                            ),
                        )
                    } ?: defaultZalriTix.videoZalriTix,
                ),
            )
        }

        // InfoSettings feeds two setters: the log settings parsed here, and the analytics settings
        // parsed from the whole configWrapper. The same section is read again further down for
        // js_checker_settings.
        configWrapper.getMap("InfoSettings").let { info ->
            remoteSettingsSetter.setLogSettingsOverride(
                info.get("log_settings")
                    ?.toNonNullMap()
                    ?.let { logBundle ->
                        val default = Defaults.logSettings
                        // Used only when log_settings is a map; otherwise Defaults.logSettings is
                        // passed whole. A blank key such as "  " fails isNotBlank, so the default
                        // key is used. The two body-length limits and the enabled flag fall back
                        // field by field.
                        LogSettings(
                            key = logBundle.get("key")?.toStringOrNull()?.takeIf { it.isNotBlank() }
                                ?: default.key,
                            config = HttpLogEntry.FormMessageConfig(
                                isFullUrlForKey = logBundle.get("is_full_url_for_key")?.toBoolean()
                                    ?: default.config.isFullUrlForKey,
                                maxRequestBodyLength = logBundle.get("max_request_body_length")?.toInteger()
                                    ?: default.config.maxRequestBodyLength,
                                maxResponseBodyLength = logBundle.get("max_response_body_length")?.toInteger()
                                    ?: default.config.maxResponseBodyLength,
                            ),
                            isEnabled = logBundle.get("enabled")?.toBoolean() ?: default.isEnabled,
                            conditions = parseAvailabilityCondition(
                                map = logBundle.get("conditions")?.toNonNullMap(),
                                default = default.conditions,
                            ),
                        )
                    }
                    ?: Defaults.logSettings
            )

            // AppSettingsParser receives configWrapper itself rather than the info map, so it can
            // read any section. This call runs after setLogSettingsOverride.
            remoteSettingsSetter.setAnalyticsConfig(AppSettingsParser.parseInfoSettings(configWrapper))
        }

        // When items is absent or not a map, the whole AppConfig.menuConfig is used. That includes
        // its sport_games_tv_conditions, even if that key is present in this section, because the
        // key is read only inside the items branch.
        configWrapper.getMap("MenuSettings").let { menu ->
            remoteSettingsSetter.setLocaleConfig(
                menu.get("items")?.toNonNullMap()
                    ?.let { items ->
                        MenuSettings(
                            menuItems = items.mapNotNull { entry ->
                                val key = entry.key?.toStringOrNull() ?: return@mapNotNull null
                                // Entries whose key does not convert to a string, or whose value
                                // is not a map, are dropped rather than failing the whole menu.
                                val itemsBundle = entry.value?.toNonNullMap() ?: return@mapNotNull null
                                // Finds the built-in item with the same key to supply fields the
                                // config cannot set. navCmd, iconResId and labelResId come only
                                // from it, so a key not found in AppConfig.menuItems gets null for
                                // all three.
                                val defaultItem = AppConfig.menuItems.find { it.key == key }

                                // An item survives only if it has an order: sort from the config,
                                // otherwise the default item's order. A new key with sort 3 is
                                // kept, with enabled false unless the config says otherwise; the
                                // same key without sort is left out. Built-in items absent from
                                // the config are not added back. iconUrl has no fallback and is
                                // null when icon is not sent.
                                MenuItem(
                                    key = key,
                                    enabled = itemsBundle.get("enabled")?.toBoolean() ?: defaultItem?.enabled ?: false,
                                    order = itemsBundle.get("sort")?.toInteger() ?: defaultItem?.order ?: return@mapNotNull null,
                                    navCmd = defaultItem?.navCmd,
                                    link = itemsBundle.get("link")?.toStringOrNull() ?: defaultItem?.link,
                                    iconResId = defaultItem?.iconResId,
                                    iconUrl = itemsBundle.get("icon")?.toStringOrNull(),
                                    labelResId = defaultItem?.labelResId,
                                    labelLangMap = itemsBundle.get("name")?.toStringMap()
                                        ?: defaultItem?.labelLangMap,
                                    availabilityCondition = parseAvailabilityCondition(
                                        map = itemsBundle.get("conditions")?.toNonNullMap(),
                                        default = defaultItem?.availabilityCondition,
                                    ),
                                )
                            },
                            sportGamesTvConditions = parseAvailabilityCondition(
                                map = menu.get("sport_games_tv_conditions")?.toNonNullMap(),
                                default = AppConfig.menuConfig.sportGamesTvConditions,
                            ),
                        )
                    }
                    ?: AppConfig.menuConfig
            )
        }

        // Defaults here come from BetaTestSettings.DEFAULT rather than AppConfig, and each of the
        // four fields falls back separately.
        configWrapper.getMap("BetaTestSettings").let { betaTest ->
            val defaultSettings = BetaTestSettings.DEFAULT
            // The two URLs are taken as sent, without normalizeUrl.
            remoteSettingsSetter.setLimitsConfig(
                BetaTestSettings(
                    enabled = betaTest.get("enabled")?.toBoolean() ?: defaultSettings.enabled,
                    conditions = parseAvailabilityCondition(
                        map = betaTest.get("conditions")?.toNonNullMap(),
                        default = defaultSettings.conditions,
                    ),
                    contactDevelopersUrl = betaTest.get("contact_developers_url")?.toStringOrNull()
                        ?: defaultSettings.contactDevelopersUrl,
                    subscribeToUpdatesUrl = betaTest.get("subscribe_to_updates_url")?.toStringOrNull()
                        ?: defaultSettings.subscribeToUpdatesUrl,
                )
            )
        }

        // Each text is a string map read by toStringMap and replaced whole when present. A
        // confirm_text carrying one language drops the other default languages of that text.
        configWrapper.getMap("RegisterSettings").let { register ->
            remoteSettingsSetter.setRegisterSettings(
                RegisterSettings(
                    confirmText = register.get("confirm_text")?.toStringMap()
                        ?: AppConfig.agreementTexts.confirmText,
                    promoAliases = register.get("promo_aliases")?.toStringMap()
                        ?: AppConfig.agreementTexts.promoAliases,
                    confirmTextPart2 = register.get("confirm_text_part_2")?.toStringMap()
                        ?: AppConfig.agreementTexts.confirmTextPart2,
                )
            )
        }

        // Each payment list is resolved before merging. If deposit_payment_items is absent, the
        // AppConfig list is passed to mergePaymentMethods as newPayments, so the merge runs in
        // both cases. An absent deposit_urls or withdrawal_urls keeps the default group whole; a
        // present one falls back URL by URL. The withdrawal group also carries confirm_url and
        // postponed_url.
        configWrapper.getMap("PaymentsSettings").let { payments ->
            remoteSettingsSetter.setMainSettings(
                PaymentSettings(
                    isEnabled = payments.get("is_limits_enabled")?.toBoolean()
                        ?: AppConfig.paymentSettings.isEnabled,
                    depositRemotePayments = PaymentMethods.mergePaymentMethods(
                        newPayments = payments.get("deposit_payment_items")?.toNonNullList()
                            ?: AppConfig.paymentSettings.depositRemotePayments,
                        paymentDirection = PaymentDirection.DEPOSIT,
                    ),
                    withdrawalRemotePayments = PaymentMethods.mergePaymentMethods(
                        newPayments = payments.get("withdrawal_payment_items")?.toNonNullList()
                            ?: AppConfig.paymentSettings.withdrawalRemotePayments,
                        paymentDirection = PaymentDirection.WITHDRAWAL,
                    ),
                    isAdditionalEnabled = payments.get("forced_display_remote_payment")?.toBoolean()
                        ?: AppConfig.paymentSettings.isAdditionalEnabled,
                    additionalPaymentsSettings = PaymentUrls(
                        depositUrls = payments.get("deposit_urls")?.toNonNullMap()?.let { deposit ->
                            DepositUrls(
                                failUrl = deposit.get("fail_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.depositUrls.failUrl,
                                returnUrl = deposit.get("return_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.depositUrls.returnUrl,
                                successUrl = deposit.get("success_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.depositUrls.successUrl,
                                responseReturnUrl = deposit.get("response_return_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.depositUrls.responseReturnUrl,
                            )
                        } ?: AppConfig.paymentSettings.additionalPaymentsSettings.depositUrls,
                        withdrawalUrls = payments.get("withdrawal_urls")?.toNonNullMap()?.let { withdrawal ->
                            WithdrawalUrls(
                                failUrl = withdrawal.get("fail_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.failUrl,
                                returnUrl = withdrawal.get("return_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.returnUrl,
                                successUrl = withdrawal.get("success_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.successUrl,
                                responseReturnUrl = withdrawal.get("response_return_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.responseReturnUrl,
                                confirmUrl = withdrawal.get("confirm_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.confirmUrl,
                                postponedUrl = withdrawal.get("postponed_url")?.toStringOrNull()
                                    ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls.postponedUrl,
                            )
                        } ?: AppConfig.paymentSettings.additionalPaymentsSettings.withdrawalUrls,
                    ),
                )
            )
        }

        // The section is read, but its content is not used: the settings are always the defaults.
        configWrapper.getMap("WebGamesSettings").let {
            // AllGamesSettings is built with no arguments, so it carries whatever its constructor
            // gives.
            remoteSettingsSetter.setNetworkConfig(AllGamesSettings())
        }

        // Only keys listed in flavorEmergencyKeys or emergencyKeys are examined, and other keys in
        // the section are ignored. A key listed in both lists yields one entry, because toMap
        // keeps a single pair per key.
        configWrapper.getMap("EmergencySettings").let { emergency ->
            remoteSettingsSetter.setSocialConfig(
                EmergencyNavCmds(
                    emergencies = (flavorEmergencyKeys + emergencyKeys)
                        .mapNotNull { key ->
                            val map = emergency.get(key)?.toNonNullMap()
                            // A missing key, or a value that is not a map, leaves map null. All
                            // four values then become null and the key is skipped.
                            val enabled = map?.get("enabled")?.toBoolean()
                            // Both version bounds must convert to integers. With either one
                            // missing the command is not built, so there is no open-ended range.
                            val toVersion = map?.get("to_version")?.toInteger()
                            val fromVersion = map?.get("from_version")?.toInteger()
                            // url has no default; without it the command is not built even when
                            // enabled is true.
                            val url = map?.get("url")?.toStringOrNull()

                            // The app's version code (652) has to lie within [from_version, to_version].
                            val navCmd = if (
                                enabled == true &&
                                toVersion != null && 652 <= toVersion &&
                                fromVersion != null && 652 >= fromVersion &&
                                url != null
                            ) {
                                // Both bounds are inclusive. With from_version 600 and to_version
                                // 652 the command is built; with to_version 651 it is skipped. The
                                // title may be null. The toolbar is shown unless
                                // is_toolbar_visible is false, and external opening stays off
                                // unless is_external_opening is true.
                                EmergencyNavCmd(
                                    key,
                                    url,
                                    map?.get("title")?.toStringMap(),
                                    map?.get("is_toolbar_visible")?.toBoolean() ?: true,
                                    map?.get("is_external_opening")?.toBoolean() ?: false,
                                )
                            } else {
                                // A null here removes the key from the result, so a disabled or
                                // out-of-range command has no entry at all rather than a disabled
                                // one.
                                null
                            }

                            // Pairs each built command with its key. The pairs are collected into
                            // a HashMap that EmergencyNavCmds receives.
                            navCmd?.let { key to it }
                        }
                        .toMap(HashMap()),
                )
            )
        }

        // JS checker settings are read from InfoSettings, not from a section of their own. They
        // fall back to AppConfig.bonusSettings whole when js_checker_settings is absent or not a
        // map.
        remoteSettingsSetter.setWebConfig(
            configWrapper.getMap("InfoSettings")
                .get("js_checker_settings")
                ?.toNonNullMap()
                ?.let { jsChecker ->
                    val default = AppConfig.bonusSettings
                    // Same rule as the log key: a blank url falls back to the default url. enabled
                    // and conditions fall back separately.
                    JsCheckerSettings(
                        url = jsChecker.get("url")?.toStringOrNull()?.takeIf { it.isNotBlank() }
                            ?: default.url,
                        isEnabled = jsChecker.get("enabled")?.toBoolean() ?: default.isEnabled,
                        conditions = parseAvailabilityCondition(
                            map = jsChecker.get("conditions")?.toNonNullMap(),
                            default = default.conditions,
                        ),
                    )
                }
                ?: AppConfig.bonusSettings
        )

        // ApkSettings is built only when latest_apk_url and all three version codes convert. If
        // any one of them is missing, ApkSettings.DEFAULT is used whole, even if the other fields
        // were sent.
        configWrapper.getMap("VersionSettings").let { version ->
            val localApkSettings = version.get("latest_apk_url")?.toStringOrNull()?.let { latestApkUrl ->
                val latestAppVersionCode = version.get("latest_app_version_code")?.toInteger() ?: return@let null
                // Returning null from the let falls through to ApkSettings.DEFAULT; the same
                // happens for the recommended code below.
                val minimalAppVersionCode = version.get("minimal_app_version_code")?.toInteger() ?: return@let null
                val recommendedAppVersionCode = version.get("recommended_app_version_code")?.toInteger() ?: return@let null
                // by is lowercased, so "WEB" and "web" both select WEB. Any other value, or none,
                // selects APK.
                val by = version.get("by")?.toStringOrNull()?.lowercase()

                // latestWebUrl falls back to an empty string. siteUrl, latestApkSize,
                // latestAppVersionName and the post and posts maps stay null when missing. The
                // date passes through toTimestamp and toDate and is stored as the Long from time.
                // description falls back to the DEFAULT description.
                ApkSettings(
                    distributionSource = when (by) {
                        "apk" -> ApkSettings.DistributionSource.APK
                        "web" -> ApkSettings.DistributionSource.WEB
                        else -> ApkSettings.DistributionSource.APK
                    },
                    siteUrl = version.get("site_url")?.toStringOrNull(),
                    latestApkUrl = latestApkUrl,
                    latestWebUrl = version.get("latest_web_url")?.toStringOrNull() ?: "",
                    latestApkSize = version.get("latest_apk_size")?.toStringOrNull(),
                    latestAppVersionDate = version.get("latest_app_version_date")?.toTimestamp()?.toDate()?.time,
                    postUrl = version.get("post_url")?.toStringMap(),
                    postsUrl = version.get("posts_url")?.toStringMap(),
                    description = UpdateDescriptionParser.parseUpdateDescription(version)
                        ?: ApkSettings.DEFAULT.description,
                    latestAppVersionCode = latestAppVersionCode,
                    latestAppVersionName = version.get("latest_app_version_name")?.toStringOrNull(),
                    minimalAppVersionCode = minimalAppVersionCode,
                    recommendedAppVersionCode = recommendedAppVersionCode,
                )
            } ?: ApkSettings.DEFAULT

            // The resolved settings, parsed or default, become the default store entry. They are
            // also the base passed to buildVersionSettings below.
            remoteSettingsSetter.setDefaultStore(localApkSettings)
            // Three stores get an override in this order. Each is built by UpdateDescriptionParser
            // from the full configWrapper, with localApkSettings as the base.
            listOf(StoreType.PLAY_MARKET, StoreType.GALAXY_STORE, StoreType.APP_GALLERY).forEach { store ->
                remoteSettingsSetter.putStoreOverride(
                    store = store,
                    storeSettings = UpdateDescriptionParser.buildVersionSettings(store, configWrapper, localApkSettings)
                )
            }
        }

        // Reached only after every section above has been applied without throwing. The balance
        // storage is cleared on each apply call, whether or not any section changed.
        gameSettings.clearBalance()
    }

}
