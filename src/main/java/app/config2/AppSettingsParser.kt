/*
 * Turns the loosely typed remote configuration map into the app's InfoSettings, starting from the
 * defaults held in AppConfig.zalriTix. parseInfoSettings reads the "InfoSettings" block once and
 * builds each section in turn. Most fields take the remote value and fall back to the matching
 * default field when the key is absent or will not convert. The private helpers
 * parsePhoneSettings, parseCheckCodeSettings and parseOneSignalSettings treat their nested blocks
 * the same way and return their default unchanged when the block is missing. parseRegionCountries
 * is public and filters the full country list by region codes. The object keeps no state besides a
 * lazily fetched logger.
 */
package app.config2

import model.BonusInfoResult
import app.config.MapSource
import app.config3.AppConfig
import app.network.parsing.isTruthy
import app.settings.MainSettings
import app.settings.AdditionalPhoneSettings
import app.settings.InAppSettings
import app.settings.CheckCodeSettings
import app.settings.CheckCodeSettingsItem
import app.settings.DomainSettings
import com.welteza.app.model.CodeInputType
import app.settings.CpsRegistrationSettings
import app.settings.CpsSettings
import app.settings.DriveSettings
import app.settings.FirstDepositBonusSettings
import app.settings.HelpOfUserSettings
import app.settings.IdentMethodSettings
import app.settings.IdentSettings
import app.settings.InfoSettings
import app.settings.LimitType
import app.settings.OneSignalSettings
import app.settings.PhoneSettings
import app.settings.RemoteWebGameModel
import app.settings.BonusSettings
import app.util.equalsIgnoreCase
import app.util.normalizeUrl
import app.util.toBoolean
import app.util.toDecimal
import app.util.toInteger
import app.util.toLong
import app.util.toNonNullList
import app.util.toNonNullMap
import app.util.toNullableStringMap
import app.util.toStringList
import app.util.toStringMap
import app.util.toStringOrNull
import app.util.toTimestamp
import app.verification3.IdentMethod
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import model.Language
import com.welteza.app.model.TelephonySupportSettings
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.fullCountryInfoList
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.model.textWrapper.toTextWrapper
import java.math.RoundingMode

/**
 * Holds no parsed state: each call rebuilds its result from the maps it is given, so calling again
 * with a new source produces fresh settings objects.
 */
object AppSettingsParser {
    /**
     * Fetched from KoinHelper on first access rather than when the object initialises; it is used
     * only on the one_signal_settings path, for the raw block and the parsed result.
     */
    private val logger by lazy { KoinHelper.logger }

    /**
     * Reads the "InfoSettings" block and overlays it on AppConfig.zalriTix. Most maps nest the
     * same way: a missing block keeps the whole default, and a present block falls back field by
     * field. Some blocks replace the default wholesale instead, as noted where they occur.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun parseInfoSettings(wrapper: MapSource): InfoSettings {
        // All lookups below index this raw block by string key and convert the value with the util
        // helpers; whenever a helper yields null, the elvis fallback to the default applies.
        val batchSettings = wrapper.getMap("InfoSettings")
        // Most sections below merge against a field of this defaults object, not against settings
        // parsed earlier, so parsing the same source twice gives the same result.
        val defaultZalriTix = AppConfig.zalriTix
        // Keys are numeric codes written as strings, and values are names passed to
        // BonusCalcLogic.findImpl. An entry is dropped if its key is not an integer or findImpl
        // finds nothing, e.g. {"3": x, "a": y} can keep only code 3. A present block in which no
        // entry is valid gives an empty map, not the default list.
        val bonusCalcLogicList = batchSettings["bonus_calc_logic_list"].toStringMap()
            ?.let { map ->
                val result = HashMap<Int, BonusCalcLogic>()
                map.forEach { (k, v) ->
                    (k as String).toIntOrNull()?.let { code ->
                        BonusCalcLogic.findImpl(v as String)?.let {
                            result[code] = it
                        }
                    }
                }
                result
            } ?: defaultZalriTix.bonusCalcLogicList
        // Starts from minimumSupportedLanguages, so remote data can only add languages and never
        // removes the minimum set. Entries whose value is not truthy or whose key
        // Language.findByRemoteKey does not know are ignored. Because this is a set, a language
        // enabled twice is kept once.
        val supportedLanguages = minimumSupportedLanguages.toMutableSet().apply {
            batchSettings["supported_languages"].toNonNullMap()?.forEach { (k, v) ->
                val code = k.toString()
                if (v.toString().isTruthy()) { Language.findByRemoteKey(code)?.let { add(it) } }
            }
        }
        // These sub-blocks become empty maps when absent, so each field read from them below falls
        // back to its own default instead of the whole section being skipped.
        val secretMap = batchSettings["secret_settings"].toNonNullMap().orEmpty()
        val screensMap = batchSettings["screens"].toNonNullMap().orEmpty()
        val livechatMap = batchSettings["livechat_settings"].toNonNullMap().orEmpty()
        val timelineMap = batchSettings["timeline_settings"].toNonNullMap().orEmpty()
        val liveVideosSettingMap = batchSettings["live_videos_settings"].toNonNullMap().orEmpty()
        val adminReportSettingsMap = batchSettings["admin_report_settings"].toNonNullMap().orEmpty()
        val shareConfigSettingsMap = batchSettings["share_config_settings"].toNonNullMap().orEmpty()

        val testLinks = batchSettings["test_links"].toStringList() ?: defaultZalriTix.testLinks
        val bonusesUrl = batchSettings["bonus_url"].toStringMap()
            ?: defaultZalriTix.bonusesUrl

        // parseAvailabilityCondition is called on the nullable map even when
        // check_video_conditions is absent, and it receives the default condition to fall back on.
        val checkVideoConditions = batchSettings["check_video_conditions"].toNonNullMap()
            .parseAvailabilityCondition(defaultZalriTix.checkVideoConditions)

        // A present drive_settings block rebuilds DriveSettings field by field against the
        // default; when the block is absent, the default object is reused as it is.
        val driveSettings = defaultZalriTix.driveSettings.let { defaultDriveSettings ->
            batchSettings["drive_settings"].toNonNullMap()?.let { driveMap ->
                DriveSettings(
                    apiUrl = driveMap["api_url"].toStringOrNull() ?: defaultDriveSettings.apiUrl,
                    apiPath = driveMap["api_path"].toStringOrNull() ?: defaultDriveSettings.apiPath,
                    location = driveMap["location"].toStringOrNull() ?: defaultDriveSettings.location,
                    promoId = driveMap["id"].toStringOrNull() ?: defaultDriveSettings.promoId,
                    nameLangMap = driveMap["name"].toStringMap() ?: defaultDriveSettings.nameLangMap,
                    rulesUrlLangMap = driveMap["rules_url"].toStringMap() ?: defaultDriveSettings.rulesUrlLangMap,
                    participationEnabled = driveMap["participation_enabled"].toBoolean()
                        ?: defaultDriveSettings.participationEnabled,
                    timerImageUrlDarkLangMap = driveMap["timer_image_url_dark"].toStringMap()
                        ?: defaultDriveSettings.timerImageUrlDarkLangMap,
                    timerImageUrlLightLangMap = driveMap["timer_image_url_light"].toStringMap()
                        ?: defaultDriveSettings.timerImageUrlLightLangMap
                )
            } ?: defaultDriveSettings
        }

        val notReportKeys = batchSettings["not_report_keys"].toStringList()
            ?: defaultZalriTix.notReportKeys

        // Builds bonus id -> (language -> BonusInfoResult). When the block is present, its result
        // replaces the default entirely, and no default bonus ids are merged in.
        val bonusInfoLangMap = defaultZalriTix.bonusInfoLangMap.let { innerMap ->
            batchSettings["bonuses_info"].toNonNullMap()?.let { blockMap ->
                val newValue = mutableMapOf<Int, Map<String, BonusInfoResult>>()
                blockMap.forEach { (key, value) ->
                    key.toInteger()?.let { bonusId ->
                        val rulesUrlValue = value.toNonNullMap() ?: return@let
                        newValue[bonusId] = mutableMapOf<String, BonusInfoResult>().apply {
                            // return@forEach below skips a single language whose data is not a
                            // map. A bonus whose languages all lack rules_html_url still gets an
                            // empty inner map.
                            rulesUrlValue.forEach { (languageName, languageData) ->
                                languageName.toStringOrNull()?.let { language ->
                                    val languageDataMap = languageData.toNonNullMap()
                                        ?: return@forEach
                                    val htmlUrl = languageDataMap["rules_html_url"].toStringOrNull()
                                    // A language is kept only if it has an HTML URL, while the PDF
                                    // URL may stay null; e.g. {"7": {"en": {"rules_html_url":
                                    // "h"}}} yields 7 -> {en -> BonusInfoResult(7, null, "h")}.
                                    if (htmlUrl != null) {
                                        val pdfUrl = languageDataMap["rules_pdf_url"].toStringOrNull()
                                        this[language] = BonusInfoResult(bonusId, pdfUrl, htmlUrl)
                                    }
                                }
                            }
                        }
                    }
                }
                newValue
            } ?: innerMap
        }

        // toMutableSet keeps insertion order, so this list has the minimum languages first,
        // followed by remote additions in map order.
        val availableLanguages = supportedLanguages.toList()
        val liveVideosSettings = InfoSettings.LiveVideosSettings(
            passwords = liveVideosSettingMap["passwords"].toStringList() ?: defaultZalriTix.liveVideosSettings.passwords,
            needPassword = liveVideosSettingMap["need_password"].toBoolean() ?: defaultZalriTix.liveVideosSettings.needPassword
        )

        val pushWaitingInterval = batchSettings["push_waiting_interval"].toLong() ?: defaultZalriTix.pushWaitingInterval

        // adminReportSettingsMap is empty rather than null when absent, so enabled and conditions
        // each fall back separately.
        val adminReportSettings = InfoSettings.AdminReportSettings(
            enabled = adminReportSettingsMap["enabled"].toBoolean() ?: defaultZalriTix.adminReportSettings.enabled,
            conditions = adminReportSettingsMap["conditions"].toNonNullMap()
                .parseAvailabilityCondition(defaultZalriTix.adminReportSettings.conditions)
        )

        // MainSettings is always rebuilt. Its plain fields come from top-level keys of the
        // InfoSettings block, while each nested block below merges against the matching field of
        // originSettings.
        val additionalInfoSettings = defaultZalriTix.additionalInfoSettings.let { originSettings ->
            MainSettings(
                infoUrl = batchSettings["info_url"].toStringOrNull() ?: originSettings.infoUrl,
                rulesUrl = batchSettings["rules_url"].toStringOrNull() ?: originSettings.rulesUrl,
                refAppsUrl = batchSettings["ref_apps_url"].toStringOrNull() ?: originSettings.refAppsUrl,
                sbaSettings = originSettings.sbaSettings.let { sbaSettings ->
                    batchSettings["new_sba_settings"].toNonNullMap()?.run {
                        // Built only when new_sba_settings is present. Every field except name
                        // falls back to sbaSettings; name stays null when chest_shining_gif_url is
                        // absent.
                        BonusSettings(
                            minLevel = get("since_version").toInteger() ?: sbaSettings.minLevel,
                            maxLevel = get("up_to_version").toInteger() ?: sbaSettings.maxLevel,
                            apiUrl = normalizeUrl(get("api_url").toStringOrNull()) ?: sbaSettings.apiUrl,
                            extraParams = get("rules_url").toStringMap() ?: sbaSettings.extraParams,
                            name = get("chest_shining_gif_url").toStringOrNull(),
                            validFrom = get("delay_after_send_bonus_ms").toLong()
                                ?: sbaSettings.validFrom,
                            levelsWithBonusIds = get("levels_with_bonus_ids").toNonNullMap()?.let { levelsWithBonusIds ->
                                val newMap = mutableMapOf<Int, Int>()
                                // An entry is dropped if either the level or the bonus id is not
                                // an integer. A present map in which every entry is invalid yields
                                // an empty map rather than the default.
                                levelsWithBonusIds.forEach { (level, bonusId) ->
                                    val levelInt = level.toInteger() ?: return@forEach
                                    newMap[levelInt] = bonusId.toInteger() ?: return@forEach
                                }
                                newMap
                            } ?: sbaSettings.levelsWithBonusIds,
                            validTo = get("level_static_info_list_valid_period_ms").toLong()
                                ?: sbaSettings.validTo
                        )
                    } ?: sbaSettings
                },
                documentsUrl = batchSettings["documents_url"].toStringOrNull() ?: originSettings.documentsUrl,
                cpsSettings = originSettings.cpsSettings.let { defaultCpsSettings ->
                    batchSettings["cps_settings"].toNonNullMap()?.let { cpsSettingsMap ->
                        val cpsDevConditions = cpsSettingsMap["cps_dev_conditions"].toNonNullMap()
                            .parseAvailabilityCondition(defaultCpsSettings.cpsDevConditions)
                        // Replaced only when ident_settings exists. A missing or empty
                        // ident_method_settings list keeps the default method map as a whole.
                        val identSettings = defaultCpsSettings.identSettings.let { defaultIdentSettings ->
                            cpsSettingsMap["ident_settings"].toNonNullMap()?.let { identSettingsMap ->
                                val identMethodSettingsList = defaultIdentSettings.identMethodSettingsList
                                val identMethodSettingsItems = identSettingsMap["ident_method_settings"].toNonNullList()
                                val identMethodSettings =
                                    if (identMethodSettingsItems.isNullOrEmpty()) {
                                        identMethodSettingsList
                                    } else {
                                        // LinkedHashMap keeps the remote order of methods. Methods
                                        // not listed remotely are left out rather than carried
                                        // over from the default. A repeated id overwrites the
                                        // earlier entry but keeps that entry's first position.
                                        val newScreenMap = LinkedHashMap<IdentMethod, IdentMethodSettings>()
                                        identMethodSettingsItems.forEach { item ->
                                            val itemMap = item.toNonNullMap() ?: return@forEach
                                            val screenName = itemMap["id"].toStringOrNull() ?: return@forEach
                                            // The id is lowercased before matching, so "I_FAST"
                                            // and "i_fast" select the same method; any id outside
                                            // these cases skips the item.
                                            val identMethod = when (screenName.lowercase()) {
                                                "i_fast" -> IdentMethod.FAST
                                                "i_esia_simple" -> IdentMethod.IXBERIX_SIMPLE
                                                "i_esia_full_form" -> IdentMethod.IXBERIX_FULL
                                                "i_inface" -> IdentMethod.PERSONALLITY_FULL
                                                "i_smev_simple" -> IdentMethod.PASSPORT_SIMPLE
                                                "i_tinkoff_full" -> IdentMethod.TINKOFF_FULL
                                                else -> null
                                            } ?: return@forEach
                                            // Despite its name, this holds the whole default
                                            // IdentMethodSettings for the method and serves as the
                                            // per-field fallback. When neither source has a value,
                                            // enabled ends as true and webDisplayType as WEB_VIEW.
                                            val oldRedirectUrl = identMethodSettingsList[identMethod]
                                            newScreenMap[identMethod] = IdentMethodSettings(
                                                url = normalizeUrl(itemMap["url"].toStringOrNull())
                                                    ?: oldRedirectUrl?.url,
                                                enabled = itemMap["enabled"].toBoolean()
                                                    ?: oldRedirectUrl?.enabled ?: true,
                                                conditions = itemMap["conditions"].toNonNullMap()
                                                    .parseAvailabilityCondition(oldRedirectUrl?.conditions),
                                                redirectUrl = normalizeUrl(itemMap["redirect_url"].toStringOrNull())
                                                    ?: oldRedirectUrl?.redirectUrl,
                                                webDisplayType = WebDisplayType.getBy(itemMap["web_display_type"].toStringOrNull())
                                                    ?: oldRedirectUrl?.webDisplayType
                                                    ?: WebDisplayType.WEB_VIEW
                                            )
                                        }
                                        newScreenMap
                                    }

                                val ixberixAgreementUrl = identSettingsMap["ixberix_agreement_url"].toStringOrNull()
                                    ?: defaultIdentSettings.ixberixAgreementUrl
                                // normalizeUrl receives a possibly null string; when it returns
                                // null, the default redirect URL is used.
                                val defaultRedirectUrl = normalizeUrl(
                                    identSettingsMap["default_redirect_url"].toStringOrNull()
                                ) ?: defaultIdentSettings.defaultRedirectUrl
                                IdentSettings(defaultRedirectUrl, ixberixAgreementUrl, identMethodSettings)
                            } ?: defaultIdentSettings
                        }
                        // When registration_settings is present, offer and agreement are each
                        // handed their previous value through setOrDefaultIfNull; when it is
                        // absent, the old object is kept.
                        val registrationSettings = defaultCpsSettings.registrationSettings.let { oldCpsRegistrationSettings ->
                            cpsSettingsMap["registration_settings"].toNonNullMap()?.run {
                                CpsRegistrationSettings(
                                    offer = get("offer").toNonNullMap()
                                        .setOrDefaultIfNull(oldCpsRegistrationSettings.offer),
                                    agreement = get("agreement").toNonNullMap()
                                        .setOrDefaultIfNull(oldCpsRegistrationSettings.agreement)
                                )
                            } ?: oldCpsRegistrationSettings
                        }
                        // cps_dev_conditions, ident settings and registration settings are
                        // resolved independently, so a cps_settings block that sets only one of
                        // them keeps the defaults of the others.
                        CpsSettings(identSettings, cpsDevConditions, registrationSettings)
                    } ?: defaultCpsSettings
                },
                supportPhone = batchSettings["support_phone"].toStringOrNull() ?: originSettings.supportPhone,
                isPhoneSupportEnabled = batchSettings["bonus_1500_enabled"].toBoolean() ?: originSettings.isPhoneSupportEnabled,
                isDalvaZaEnabled = batchSettings["verification_enabled"].toBoolean()
                    ?: originSettings.isDalvaZaEnabled,
                dalvaZaSettings = originSettings.dalvaZaSettings.let { defaultDalvaZa ->
                    val dalvaZaMap = batchSettings["best_express"].toNonNullMap().orEmpty()
                    // best_express defaults to an empty map, so InAppSettings is always rebuilt
                    // with each field falling back to defaultDalvaZa. The dates are converted
                    // through toTimestamp and toDate and stored as the numeric time of the
                    // resulting date.
                    InAppSettings(
                        apiUrl = dalvaZaMap["api_url"].toStringOrNull() ?: defaultDalvaZa.apiUrl,
                        count = dalvaZaMap["min_bet"].toInteger() ?: defaultDalvaZa.count,
                        endTime = dalvaZaMap["end_date"].toTimestamp()?.toDate()?.time ?: defaultDalvaZa.endTime,
                        version = dalvaZaMap["prize_sum"].toInteger() ?: defaultDalvaZa.version,
                        properties = dalvaZaMap["rules_url"].toStringMap() ?: defaultDalvaZa.properties,
                        startTime = dalvaZaMap["start_date"].toTimestamp()?.toDate()?.time ?: defaultDalvaZa.startTime,
                        betsUntil = dalvaZaMap["bets_until"].toStringOrNull() ?: defaultDalvaZa.betsUntil,
                        prizesList = dalvaZaMap["prizes_list"].toStringOrNull() ?: defaultDalvaZa.prizesList
                    )
                },
                isChatVideoCsItemEnabled = batchSettings["friendly_promo_code_enabled"].toBoolean()
                    ?: originSettings.isChatVideoCsItemEnabled,
                chatVideoCsSettings = batchSettings["telephony_support_settings"].toNonNullMap()?.let {
                    // All five of these keys are required: if any is missing or unconvertible, the
                    // whole block becomes null. Because there is no fallback to originSettings
                    // here, chatVideoCsSettings is null both when the block is absent and when it
                    // is incomplete.
                    val domain: String = it["domain"].toStringOrNull() ?: return@let null
                    val number: String = it["number"].toStringOrNull() ?: return@let null
                    val credential: String = it["credential"].toStringOrNull() ?: return@let null
                    val defaultPhone: String = it["default_phone"].toStringOrNull() ?: return@let null
                    val enabled: Boolean = it["enabled"].toBoolean() ?: return@let null
                    // Optional keys: auth_required falls back to true, port may stay null,
                    // password falls back to an empty string, and min_version falls back to a
                    // fixed value.
                    val authRequired: Boolean = it["auth_required"].toBoolean() ?: true
                    val port = it["port"].toInteger()
                    val password = it["password"].toStringOrNull().orEmpty()
                    val minVersion: Int = it["min_version"].toInteger() ?: 652
                    TelephonySupportSettings(
                        port = port,
                        domain = domain,
                        number = number,
                        password = password,
                        credential = credential,
                        defaultPhone = defaultPhone,
                        enabled = enabled,
                        minVersion = minVersion,
                        authRequired = authRequired
                    )
                },
                firstDepositBonusSettings = batchSettings["first_deposit_bonus_info"].toNonNullMap()?.let {
                    // The percentage becomes a fraction. It is first scaled to two decimals with
                    // HALF_EVEN, then divided by 100, and BigDecimal.divide keeps that scale of 2.
                    // For example, 12.345 -> 12.34 -> 0.12, and 15 -> 15.00 -> 0.15, while 0.5 ->
                    // 0.50 -> 0.00.
                    val bonusAmount = it["bonus_percent"]?.let { bonusPercentValue ->
                        val bonusPercentage = bonusPercentValue.toDecimal() ?: return@let null
                        bonusPercentage.setScale(2, RoundingMode.HALF_EVEN).divide(100.toBigDecimal(), RoundingMode.HALF_EVEN)
                    } ?: return@let null
                    // All five values are required. Missing any of them makes the let yield null,
                    // so the whole block falls back to originSettings.firstDepositBonusSettings,
                    // unlike the telephony block, which becomes null.
                    val enabled: Boolean = it["enabled"].toBoolean() ?: return@let null
                    val currencyId: Int = it["currency_id"].toInteger() ?: return@let null
                    val maxBonusAmount = it["max_bonus_amount"]?.toDecimal() ?: return@let null
                    val minDepositAmount = it["min_deposit_amount"]?.toDecimal() ?: return@let null

                    FirstDepositBonusSettings(
                        enabled = enabled,
                        bonusPart = bonusAmount,
                        currencyId = currencyId,
                        maxBonusAmount = maxBonusAmount,
                        minDepositAmount = minDepositAmount
                    )
                } ?: originSettings.firstDepositBonusSettings
            )
        }

        // Merges remote web games into the default list by screen name, ignoring case. Each remote
        // item removes its match from the working copy of the defaults and is appended after the
        // remaining defaults. The result lists untouched defaults first, then remote items in
        // remote order.
        val remoteWebGames = defaultZalriTix.webGamesSettings.run {
            val webGamesList = batchSettings["web_games_settings"]
                .toNonNullMap()
                ?.get("items")
                ?.toNonNullList()
            // A present but empty items list still runs copy, giving a list with the same default
            // entries.
            if (webGamesList != null) {
                val resultWebGames = remoteWebGameModels.toMutableList()
                val newResultWebGames = mutableListOf<RemoteWebGameModel>()
                webGamesList.forEach { webGame ->
                    val webGameMap = webGame.toNonNullMap() ?: return@forEach
                    val webGameName = webGameMap["screen"].toStringOrNull() ?: return@forEach
                    // A screen name listed twice remotely matches a default only the first time,
                    // because that default has already been removed. The second copy then gets
                    // only the hard-coded fallbacks.
                    val existingWebGame = resultWebGames.firstOrNull { it.screenName.equalsIgnoreCase(webGameName) }
                        .also { found -> found?.let { resultWebGames.remove(it) } }
                    // The remote spelling of the screen name is stored. Missing fields come from
                    // the matched default; without one, needAuth is true and the other two flags
                    // are false.
                    newResultWebGames.add(RemoteWebGameModel(
                        screenName = webGameName,
                        needAuth = webGameMap["need_auth"].toBoolean() ?: existingWebGame?.needAuth ?: true,
                        isAnyOrientation = webGameMap["is_any_orientation"].toBoolean()
                            ?: existingWebGame?.isAnyOrientation ?: false,
                        isBalanceVisible = webGameMap["is_balance_visible"].toBoolean()
                            ?: existingWebGame?.isBalanceVisible ?: false
                    ))
                }
                copy(
                    remoteWebGameModels = resultWebGames + newResultWebGames
                )
            } else {
                this
            }
        }

        // disabled_sport_ids is a comma-separated string; e.g. "1, 2,x,2" gives {1, 2}, with
        // non-integers dropped and duplicates merged. A present string in which nothing parses
        // gives an empty set rather than the default.
        val result = InfoSettings(
            testLinks = testLinks,
            bonusesUrl = bonusesUrl,
            authSettings = batchSettings["auth_settings"].toNonNullMap()?.let {
                // Only oldAuthConditions is overridden through copy; every other auth field keeps
                // its default value.
                defaultZalriTix.authSettings.run {
                    copy(
                        oldAuthConditions = it["old_auth_type_conditions"].toNonNullMap().parseAvailabilityCondition(oldAuthConditions)
                    )
                }
            } ?: defaultZalriTix.authSettings,
            phoneSettings = defaultZalriTix.phoneSettings.run {
                // The raw phone_settings map may be null, in which case parsePhoneSettings returns
                // this default unchanged.
                parsePhoneSettings(
                    valueMap = batchSettings["phone_settings"].toNonNullMap(),
                    phoneSettings = this
                )
            },
            driveSettings = driveSettings,
            notReportKeys = notReportKeys,
            secretSettings = InfoSettings.SecretSettings(
                passwords = secretMap["passwords"].toStringList() ?: defaultZalriTix.secretSettings.passwords,
                needPassword = secretMap["need_password"].toBoolean() ?: defaultZalriTix.secretSettings.needPassword
            ),
            inviteOneLinkId = batchSettings["invite_one_link_id"].toStringOrNull() ?: defaultZalriTix.inviteOneLinkId,
            screensSettings = InfoSettings.ScreensSettings(
                passwords = screensMap["passwords"].toStringList() ?: defaultZalriTix.screensSettings.passwords,
                needPassword = screensMap["need_password"].toBoolean() ?: defaultZalriTix.screensSettings.needPassword
            ),
            webGamesSettings = remoteWebGames,
            disabledSportIds = batchSettings["disabled_sport_ids"].toStringOrNull()?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.toSet()
                ?: defaultZalriTix.disabledSportIds,
            lineKzTopEnabled = batchSettings["line_kz_top_enabled"].toBoolean() ?: defaultZalriTix.lineKzTopEnabled,
            livechatSettings = defaultZalriTix.livechatSettings.run {
                // Inside run, the bare names refer to the default livechat settings, so each field
                // falls back to its own default; apiUrl passes through normalizeUrl first.
                val newNativeConditions =
                    livechatMap["native_conditions"].toNonNullMap().parseAvailabilityCondition(nativeConditions)
                InfoSettings.LivechatSettings(
                    licenseId = livechatMap["license_id"].toStringOrNull() ?: licenseId,
                    nativeEnabled = livechatMap["native_enabled"].toBoolean() ?: nativeEnabled,
                    organizationId = livechatMap["organization_id"].toStringOrNull() ?: organizationId,
                    nativeConditions = newNativeConditions,
                    nativeThreadsLimit = livechatMap["native_threads_limit"].toInteger() ?: nativeThreadsLimit,
                    apiUrl = normalizeUrl(livechatMap["api_url"].toStringOrNull()) ?: apiUrl,
                )
            },
            checkCodeSettings = defaultZalriTix.checkCodeSettings.run {
                // Receives the raw check_code_settings map, which may be null, together with the
                // default to fall back on.
                parseCheckCodeSettings(
                    valueMap = batchSettings["check_code_settings"].toNonNullMap(),
                    defaultCheckCodeSettings = this
                )
            },
            timelineSettings = defaultZalriTix.timelineSettings.let { originSettings ->
                val conditionMap = timelineMap["conditions"].toNonNullMap()
                InfoSettings.TimelineSettings(
                    enabled = timelineMap["enabled"].toBoolean() ?: originSettings.enabled,
                    conditions = conditionMap.parseAvailabilityCondition(originSettings.conditions)
                )
            },
            bonusInfoLangMap = bonusInfoLangMap,
            oneSignalSettings = parseOneSignalSettings(
                batchSettings["one_signal_settings"].toNonNullMap().also {
                    // Logs the raw block, or null when it is absent, before it is parsed.
                    logger.logWithTag("data[ONE_SIGNAL_SETTINGS_KEY]= $it", "ONE_SIGNAL_DEBUG_TAG")
                },
                defaultOneSignalSettings = defaultZalriTix.oneSignalSettings
            ),
            supportedLanguages = availableLanguages,
            liveVideosSettings = liveVideosSettings,
            helpOfUserSettings = defaultZalriTix.helpOfUserSettings.run {
                // return@run this keeps the whole default object when the block is absent.
                // Otherwise title, description and button text are language maps wrapped by
                // toTextWrapper, each falling back separately.
                val supportSettings = batchSettings["help_of_user_settings"].toNonNullMap() ?: return@run this
                val newTitle = supportSettings["title"].toStringMap()?.toTextWrapper() ?: titleText
                val newDescription = supportSettings["description"].toStringMap()?.toTextWrapper() ?: descriptionText
                val btnTitle = supportSettings["button_text"].toStringMap()?.toTextWrapper() ?: buttonText
                val newButtonLink = supportSettings["button_link"].toStringOrNull() ?: buttonLink
                val newConditions = supportSettings["conditions"].toNonNullMap().parseAvailabilityCondition(conditions)
                val newReportKeys = supportSettings["report_keys"].toStringList() ?: reportKeys
                HelpOfUserSettings(
                    titleText = newTitle,
                    buttonLink = newButtonLink,
                    buttonText = btnTitle,
                    reportKeys = newReportKeys,
                    descriptionText = newDescription,
                    conditions = newConditions
                )
            },
            bonusCalcLogicList = bonusCalcLogicList,
            pushWaitingInterval = pushWaitingInterval,
            adminReportSettings = adminReportSettings,
            shareConfigSettings = InfoSettings.ShareConfigSettings(
                passwords = shareConfigSettingsMap["passwords"].toStringList() ?: defaultZalriTix.shareConfigSettings.passwords,
                needPassword = shareConfigSettingsMap["need_password"].toBoolean() ?: defaultZalriTix.shareConfigSettings.needPassword
            ),
            checkVideoConditions = checkVideoConditions,
            talleNixLoadLimit = batchSettings["champ_matches_load_limit"].toInteger() ?: defaultZalriTix.talleNixLoadLimit,
            bonusCalcLogicDefault = BonusCalcLogic.findImpl(batchSettings["bonus_calc_logic_default"].toStringOrNull())
                ?: defaultZalriTix.bonusCalcLogicDefault,
            additionalInfoSettings = additionalInfoSettings,
            clickHouseAnalyticSettings = batchSettings["click_house_analytics_settings"].toNonNullMap()?.let {
                // Inside run, the bare names refer to the default analytics settings; the version
                // field is filled from timeout_ms.
                defaultZalriTix.clickHouseAnalyticSettings.run {
                    DomainSettings(
                        apiUrl = normalizeUrl(it["api_url"].toStringOrNull()) ?: apiUrl,
                        domain = it["domain"].toStringOrNull() ?: domain,
                        platform = it["platform"].toStringOrNull() ?: platform,
                        isEnabled = it["enabled"].toBoolean() ?: isEnabled,
                        conditions = it["conditions"].toNonNullMap().parseAvailabilityCondition(conditions),
                        version = it["timeout_ms"].toLong() ?: version
                    )
                }
            } ?: defaultZalriTix.clickHouseAnalyticSettings,
            remoteSplashScreenSettings = batchSettings["remote_splash_screen_settings"].toNonNullMap()?.let {
                // Unlike most blocks, the fallback passed for availabilityCondition here is null, not the
                // default's condition.
                defaultZalriTix.remoteSplashScreenSettings.run {
                    copy(
                        enabled = it["enabled"].toBoolean() ?: enabled,
                        availabilityCondition = it["condition"].toNonNullMap().parseAvailabilityCondition(null)
                    )
                }
            } ?: defaultZalriTix.remoteSplashScreenSettings,
            matchAdditionalInfoSettings = batchSettings["match_additional_info"].toStringMap()?.let {
                // The block is read as a string map, and its two URLs fall back individually to
                // the defaults.
                defaultZalriTix.matchAdditionalInfoSettings.run {
                    copy(
                        tagsUrl = it["tags_url"].toStringOrNull() ?: tagsUrl,
                        categoryHintsUrl = it["category_hints_url"].toStringOrNull() ?: categoryHintsUrl
                    )
                }
            } ?: defaultZalriTix.matchAdditionalInfoSettings,
            enableNotificationsFlowSettings = batchSettings["enable_notifications_flow_settings"].toNonNullMap()?.let {
                // As with the splash screen block, availabilityCondition is given null as its
                // fallback rather than the default's condition.
                defaultZalriTix.enableNotificationsFlowSettings.run {
                    copy(
                        enabled = it["enabled"].toBoolean() ?: enabled,
                        availabilityCondition = it["conditions"].toNonNullMap().parseAvailabilityCondition(null)
                    )
                }
            } ?: defaultZalriTix.enableNotificationsFlowSettings,
            enableThirdPartyEmailVerification = batchSettings["enable_third_party_email_verification"].toBoolean()
                ?: defaultZalriTix.enableThirdPartyEmailVerification,
            emailVerifierUrl = normalizeUrl(batchSettings["third_party_email_verification_url"].toStringOrNull())
                ?: defaultZalriTix.emailVerifierUrl,
            friendlyPromoCode = InfoSettings.FriendlyPromoCodeSettings(batchSettings["friendly_promo_code_enabled"].toBoolean() ?: false)
        )
        return result
    }

    /**
     * Keys under common apply to both flows, and a flow block overrides them because the
     * right-hand map wins in Map plus. For example, common code_length 4 with registration
     * code_length 6 gives registration 6 and recovery 4. Returns the default when the whole block
     * is absent.
     */
    private fun parseCheckCodeSettings(
        valueMap: Map<Any, Any>?,
        defaultCheckCodeSettings: CheckCodeSettings,
    ): CheckCodeSettings {
        if (valueMap == null) return defaultCheckCodeSettings
        val commonInfo = valueMap["common"].toNonNullMap().orEmpty()
        val registrationInfo = valueMap["registration"].toNonNullMap().orEmpty()
        val recoveryInfo = valueMap["recovery"].toNonNullMap().orEmpty()

        return CheckCodeSettings(
            recoveryCodeDigitCount = parseCodeLengthSettings(
                map = commonInfo + recoveryInfo,
                oldCodeLengthSettings = defaultCheckCodeSettings.recoveryCodeDigitCount
            ),
            registrationCodeDigitCount = parseCodeLengthSettings(
                map = commonInfo + registrationInfo,
                oldCodeLengthSettings = defaultCheckCodeSettings.registrationCodeDigitCount
            )
        )
    }

    /**
     * code_length 0 means LimitType.Unlimited, any other integer means Fixed of that value, and an
     * absent value keeps the old length. input_type falls back to the old type's remoteValue and
     * is matched ignoring case; a value that matches nothing becomes SIMPLE.
     */
    private fun parseCodeLengthSettings(
        map: Map<Any, Any>,
        oldCodeLengthSettings: CheckCodeSettingsItem,
    ): CheckCodeSettingsItem {
        val exactLength = map["code_length"].toInteger()
        val codeLength = if (exactLength == null) {
            oldCodeLengthSettings.codeLength
        } else {
            if (exactLength == 0) LimitType.Unlimited else LimitType.Fixed(exactLength)
        }
        val codeInputType = map["input_type"].toStringOrNull()
            ?: oldCodeLengthSettings.codeInputType.remoteValue
        val requestedCodeInputType = CodeInputType.values()
            .firstOrNull { it.remoteValue.equalsIgnoreCase(codeInputType) }
            ?: CodeInputType.SIMPLE
        // For example, a requested SPECIAL with Fixed(4) stays SPECIAL, while Fixed(8), Fixed(1)
        // or Unlimited are turned into SIMPLE.
        val finalCodeInputType = when (requestedCodeInputType) {
            CodeInputType.SIMPLE -> CodeInputType.SIMPLE

            // the special input is only used for fixed codes of 2 to 6 digits
            CodeInputType.SPECIAL -> when (codeLength) {
                LimitType.Unlimited -> CodeInputType.SIMPLE
                is LimitType.Fixed -> {
                    if (codeLength.value in 2..6) {
                        CodeInputType.SPECIAL
                    } else {
                        CodeInputType.SIMPLE
                    }
                }
            }
        }
        return CheckCodeSettingsItem(codeLength, finalCodeInputType)
    }

    /**
     * Returns countries from fullCountryInfoList whose region code is allowed, or is not
     * disallowed, ignoring case. When
     * both lists are given, region_codes_allowed wins.
     */
    fun parseRegionCountries(
        default: List<CountryInfo>,
        map: Map<Any, Any>,
    ): List<CountryInfo> {
        // takeIf treats a present but empty list the same as an absent one.
        val allowedRegions = map["region_codes_allowed"].toStringList()?.takeIf {
            it.isEmpty().not()
        }
        val notAllowedRegions = map["region_codes_not_allowed"].toStringList()?.takeIf {
            it.isEmpty().not()
        }
        return if (allowedRegions == null) {
            if (notAllowedRegions == null) {
                fullCountryInfoList
            } else {
                // Exclusion keeps the order of fullCountryInfoList. If every country is excluded,
                // the full list is returned instead of an empty one.
                fullCountryInfoList.filter { country ->
                    notAllowedRegions.none {
                        country.regionCode.equals(it, true)
                    }
                }.distinct().takeIf {
                    it.isNotEmpty()
                } ?: fullCountryInfoList
            }
        } else {
            // The result follows the order of allowedRegions, and only the first country matching
            // each code is taken. For example, ["ab", "AB", "zz"] yields the "ab" country once
            // after distinct and skips "zz" if no country has it. If nothing matches, the full
            // list is returned.
            allowedRegions.mapNotNull { value ->
                fullCountryInfoList.find {
                    it.regionCode.equals(value, true)
                }
            }.distinct().takeIf {
                it.isNotEmpty()
            } ?: fullCountryInfoList
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun parsePhoneSettings(
        valueMap: Map<Any, Any>?,
        phoneSettings: PhoneSettings,
    ): PhoneSettings {
        // Returns the given settings untouched when phone_settings is absent. Otherwise each flow
        // reads the common keys overlaid by its own block, as in parseCheckCodeSettings.
        if (valueMap == null) return phoneSettings

        val commonInfo = valueMap["common"].toNonNullMap().orEmpty()
        val recoveryInfo = valueMap["recovery"].toNonNullMap().orEmpty()
        val registrationInfo = valueMap["registration"].toNonNullMap().orEmpty()
        val authorizationInfo = valueMap["authorization"].toNonNullMap().orEmpty()

        // additionalPhoneSettings is a freshly constructed AdditionalPhoneSettings rather than the
        // value held in phoneSettings.
        val defaultAdditionalPhoneSettings = AdditionalPhoneSettings()

        val recoveryCountryInfoList = parseRegionCountries(
            default = phoneSettings.recoveryCountryInfoList,
            map = commonInfo + recoveryInfo
        )
        val registrationCountryInfoList = parseRegionCountries(
            default = phoneSettings.registrationCountryInfoList,
            map = commonInfo + registrationInfo
        )
        val authorizationCountryInfoList = parseRegionCountries(
            default = phoneSettings.authorizationCountryInfoList,
            map = commonInfo + authorizationInfo
        )
        return PhoneSettings(
            additionalPhoneSettings = defaultAdditionalPhoneSettings,
            recoveryCountryInfoList = recoveryCountryInfoList,
            registrationCountryInfoList = registrationCountryInfoList,
            authorizationCountryInfoList = authorizationCountryInfoList
        )
    }

    private fun parseOneSignalSettings(valueMap: Map<Any, Any>?, defaultOneSignalSettings: OneSignalSettings): OneSignalSettings {
        // When one_signal_settings is absent, the default is returned without building or logging
        // a result.
        if (valueMap == null) return defaultOneSignalSettings
        // An absent or empty available_screens_map falls back to the default map.
        val availableScreensMap = valueMap["available_screens_map"].toStringMap()
            ?.takeIf { it.isNotEmpty() } ?: defaultOneSignalSettings.availableScreensMap
        val sportIdsValue = valueMap["available_sport_ids_map"]
        // The value is checked as a raw Map, whose keys are converted with toInteger and values
        // with toString. Pairs that fail either conversion are dropped. An empty result or a
        // non-map value falls back to the default map.
        val parsedSportIdsMap = if (sportIdsValue is Map<*, *>) {
            HashMap<Int, String>().apply {
                sportIdsValue.forEach { (sportId, sportName) ->
                    val oSportId = sportId?.toInteger()
                    val oSportName = sportName?.toString()
                    if (oSportId != null && oSportName != null) {
                        this[oSportId] = oSportName
                    }
                }
            }
        } else {
            null
        }
        return OneSignalSettings(
            availableScreensMap = availableScreensMap,
            availableSportIdsMap = parsedSportIdsMap?.takeIf { it.isNotEmpty() }
                ?: defaultOneSignalSettings.availableSportIdsMap,
            sendingEventsAvailableConditions = valueMap["events_conditions"].toNonNullMap()
                .parseAvailabilityCondition(defaultOneSignalSettings.sendingEventsAvailableConditions)
        ).also {
            // Logs the parsed settings before they are returned.
            logger.logWithTag("result oneSignalSettings = $it", "ONE_SIGNAL_DEBUG_TAG")
        }
    }
}
