/*
 * Builds a hard-coded configuration for the app as one Kotlin object whose properties are created
 * in order of declaration, the first time any member of AppConfig is used. Most values are
 * constructor calls of settings types from app.settings and com.welteza.app.model. Many of these
 * calls pass their arguments by position, so the order of arguments carries their meaning. Some
 * properties read ones declared earlier: menuConfig wraps menuItems, and zalriTix reads countries.
 * Every property is a val, and nothing here reassigns one after it is built.
 */
package app.config3

import app.settings.AdditionalApiSettings
import app.settings.AdditionalPhoneSettings
import app.settings.AllGamesSettings
import app.settings.ApiCredentials
import app.settings.ApiSettings
import app.settings.AuthSettings
import app.settings.ZalriTix
import app.settings.BonusKind
import app.settings.BonusSettings
import app.settings.CheckCodeSettings
import app.settings.CheckCodeSettingsItem
import app.settings.CpsRegistrationSettings
import app.settings.CpsSettings
import app.settings.DepositUrls
import app.settings.DomainSettings
import app.settings.DriveSettings
import app.settings.EmergencyNavCmds
import app.settings.FirstDepositBonusSettings
import app.settings.HelpOfUserSettings
import app.settings.HomeSettings
import app.settings.IdentSettings
import app.settings.InAppSettings
import app.settings.InfoSettings
import app.settings.JsCheckerSettings
import app.settings.LimitType
import app.settings.MainSettings
import app.settings.MarketLayoutSettings
import app.settings.MatchAdditionalInfoSettings
import app.settings.MenuSettings
import app.settings.PaymentSettings
import app.settings.PaymentUrls
import app.settings.OneSignalSettings
import app.settings.PhoneSettings
import app.settings.RegisterSettings
import app.settings.RemoteWebGameModel
import app.settings.VideoZalriTix
import app.settings.WebGamesSettings
import app.settings.WithdrawalUrls
import com.welteza.app.bet.R
import com.welteza.app.model.AdditionalAvailabilityCondition
import com.welteza.app.model.AuthTypeCondition
import com.welteza.app.model.AvailabilityCondition
import com.welteza.app.model.BonusCalcLogic
import com.welteza.app.model.CodeInputType
import com.welteza.app.model.MenuItem
import com.welteza.app.model.Payment
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.Screen
import com.welteza.app.model.WebDisplayType
import com.welteza.app.model.fullCountryInfoList
import com.welteza.app.model.mockCountryInfo
import com.welteza.app.model.minimumSupportedLanguages
import com.welteza.app.model.navCmd.DalvaZaNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.BrireMexNavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ReferralNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import java.math.BigDecimal
import model.PaymentDirection

/**
 * Kotlin creates the single instance on first access and runs the property initialisers from top
 * to bottom. Any property that a later one reads must therefore be declared above it. A read of a
 * property declared further down would see null on the JVM, even though the types are non-null.
 */
object AppConfig {

    /**
     * Holds sixteen entries whose third argument runs from 0 to 15 in list order, matching the
     * numbered labels, so inserting an entry means renumbering the ones after it. The arguments
     * are positional: the first is a string key such as "live", the fourth is the nav command and
     * the fifth is a URL. Only the info entry passes null for the command and a URL instead. The
     * second argument is true for nine entries and false for seven: drive, best_express,
     * sport_games_tv, oddingg, favourites, search_matches and referral. Favourites is the one
     * entry limited to AuthTypeCondition.AUTH, and every other entry uses ALL.
     */
    val menuItems: List<MenuItem> = listOf(
        // 0. Главное меню
        MenuItem(
            "main", true, 0, BrireMexNavCmd(), null, R.drawable.ic_main, null, R.string.main_, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 1. Лайв
        MenuItem(
            "live", true, 1, LiveMatchesNavCmd(), null, R.drawable.ic_live, null, R.string.live_bets, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 2. Линия
        MenuItem(
            "line", true, 2, LineNavCmd(), null, R.drawable.ic_calendar, null, R.string.line, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                visibleInBottomMenu = false,
                visibleInBurgerMenu = true,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        MenuItem(
            "drive", false, 3, DriveNavCmd(), null, R.drawable.ic_drive_default, null, R.string.drive_name_default,
            null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 4. Лучшие экспрессы
        MenuItem(
            "best_express", false, 4, DalvaZaNavCmd(), null, R.drawable.ic_money_bag, null,
            R.string.best_express, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        MenuItem(
            "sport_games_tv", false, 5,
            SportGamesTvNavCmd(),
            null, R.drawable.ic_sports_games_tv, null, R.string.sport_games_tv_title, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        MenuItem(
            "oddingg", false, 6, OddinNavCmd(), null, R.drawable.ic_oddin, null, R.string.oddin, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 7. История
        MenuItem(
            "history", true, 7, HistoryNavCmd(), null, R.drawable.ic_history, null, R.string.bets_history, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 8. Акции
        MenuItem(
            "promotions", true, 8, PromotionsNavCmd(), null, R.drawable.ic_gift_1, null,
            R.string.promotions_and_promo_code, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 9. Избранное
        MenuItem(
            "favourites", false, 9, FavouriteMatchesNavCmd(), null, R.drawable.ic_star, null, R.string.favourites,
            null,
            AvailabilityCondition(
                authType = AuthTypeCondition.AUTH,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 10. Результаты
        MenuItem(
            "results", true, 10, ResultsNavCmd(), null, R.drawable.ic_cup, null, R.string.results, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 11. Поиск
        MenuItem(
            "search_matches", false, 11,
            SearchMatchesNavCmd(screen = Screen.MENU, isInitialColorConfigAlways = false),
            null, R.drawable.ic_search, null, R.string.search_by_matches, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 12. Реферал
        MenuItem(
            "referral", false, 12, ReferralNavCmd(), null, R.drawable.ic_add_friend, null, R.string.title_referral,
            null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 13. Поддержка
        MenuItem(
            "support", true, 13, SupportNavCmd(), null, R.drawable.ic_support, null, R.string.support, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 14. Настройки
        MenuItem(
            "settings", true, 14, SettingsNavCmd(), null, R.drawable.ic_settings_1, null, R.string.settings, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        // 15. О компании (открывается по ссылке, без команды навигации)
        MenuItem(
            "info", true, 15, null, "https://pages.bookmaker-work.example/30/ru/1", R.drawable.ic_info_1, null,
            R.string.about_company, null,
            AvailabilityCondition(
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
    )

    /**
     * Must stay below menuItems, because it reads that list while the object initialises. Its
     * sportGamesTvConditions set excludedWhiteLabel to false explicitly. The sport_games_tv menu
     * item leaves that flag at the default of AvailabilityCondition instead, so the two conditions
     * are set separately.
     */
    val menuConfig: MenuSettings = MenuSettings(
        sportGamesTvConditions = AvailabilityCondition(
            excludedWhiteLabel = false,
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
        ),
        menuItems = menuItems,
    )

    /**
     * Groups the base addresses for the default, admin and video services and for a set of
     * additional services, and adds one extra header entry. proxyUrls is built from an empty list
     * while proxyMode stays DEFAULT, and both rotatorFullUrl and statisticsEndPoint are null. In
     * additionalApiSettings the V2 and V3 production CPS entries hold the same base, and so do all
     * three dev CPS entries. They are separate literals, so editing one leaves the others as they
     * are. Every base URL here ends with a slash.
     */
    val apiConfig = ApiSettings(
        headers = mapOf("X-ZALVOVIK" to "1"),
        proxyMode = ProxyMode.DEFAULT,
        proxyUrls = ApiSettings.ProxyUrls(emptyList()),
        adminApiUrl = "https://api.bookmaker.example/",
        videoApiUrl = "https://video.bookmaker.example/",
        defaultApiUrl = "https://a1.bookmaker.example/",
        rotatorFullUrl = null,
        configApiTimeoutMs = 5_000,
        statisticsEndPoint = null,
        additionalApiSettings = AdditionalApiSettings(
            fnsApiUrl = "https://api-fns.ru/",
            cpsApiUrl = "https://cps.bookmaker.example/",
            cpsApiV2Url = "https://cps.bookmaker-ops.example/",
            cpsApiV3Url = "https://cps.bookmaker-ops.example/",
            cpsDevApiUrl = "https://cps.bookmaker-dev.example/",
            cpsDevApiV2Url = "https://cps.bookmaker-dev.example/",
            cpsDevApiV3Url = "https://cps.bookmaker-dev.example/",
            galvenorApiSettings = ApiCredentials(
                timestamp = 5_000,
                apiUrl = "https://api.galvenor.ru/",
                secretKey = "",
            ),
            identificationApiUrl = "https://idserver.bookmaker.example/",
            identificationDevApiUrl = "https://id.bookmaker-dev.example/api/",
        ),
    )

    /**
     * Picks the first country whose regionCode equals "ru" in any letter case. If none matches,
     * mockCountryInfo is used instead, so this list always holds exactly one element. It must stay
     * declared above zalriTix, which reads it three times while this object initialises.
     */
    val countries = listOf(fullCountryInfoList.firstOrNull { it.regionCode.equals("ru", ignoreCase = true) } ?: mockCountryInfo)

    /**
     * Built from positional arguments: four maps, each keyed by the strings "1" and "3" rather
     * than by integers, so lookups have to use string keys. The first map holds 30 and 10, and the
     * other three hold 100 for both keys. BigDecimal built from an Int gives exact whole values.
     * The trailing VideoZalriTix only wraps an AvailabilityCondition with excludedWhiteLabel set
     * to false. This property is a ZalriTix, whereas the property named zalriTix below is an
     * InfoSettings.
     */
    val limits = ZalriTix(
        mapOf("1" to BigDecimal(30), "3" to BigDecimal(10)),
        mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        mapOf("1" to BigDecimal(100), "3" to BigDecimal(100)),
        VideoZalriTix(
            AvailabilityCondition(
                excludedWhiteLabel = false,
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
    )

    /**
     * Reads countries and passes that one-element list to the recovery, registration and
     * authorization lists alike. The two RemoteWebGameModel entries and the screen map of
     * oneSignalSettings both key on Screen.analyticsValue, so renaming either screen's
     * analyticsValue changes the keys in both places. None of the seven sport ids in
     * availableSportIdsMap appears in the fifteen-id disabledSportIds set. sbaSettings maps levels
     * 1 to 4 onto bonus ids 98, 97, 99 and 100, and each of these ids maps to NetGain in
     * bonusCalcLogicList. In that map only 50 takes BonusSum, the same value as
     * bonusCalcLogicDefault.
     */
    val zalriTix: InfoSettings = InfoSettings(
        testLinks = emptyList(),
        bonusesUrl = emptyMap(),
        authSettings = AuthSettings(
            AvailabilityCondition(
                excludedWhiteLabel = true,
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        phoneSettings = PhoneSettings(
            AdditionalPhoneSettings(0),
            recoveryCountryInfoList = countries,
            registrationCountryInfoList = countries,
            authorizationCountryInfoList = countries,
        ),
        driveSettings = DriveSettings(
            apiUrl = null,
            apiPath = "eurocars/api/user/",
            location = "ZALVOVIK",
            promoId = "default_drive",
            nameLangMap = null,
            rulesUrlLangMap = null,
            participationEnabled = false,
            timerImageUrlDarkLangMap = null,
            timerImageUrlLightLangMap = null,
        ),
        notReportKeys = emptyList(),
        secretSettings = InfoSettings.SecretSettings.DEFAULT,
        inviteOneLinkId = "APP_ID_PLACEHOLDER",
        screensSettings = InfoSettings.ScreensSettings.DEFAULT,
        webGamesSettings = WebGamesSettings(
            remoteWebGameModels = listOf(
                RemoteWebGameModel(
                    screenName = Screen.SPORT_GAMES_TV.analyticsValue,
                    needAuth = true,
                    isAnyOrientation = true,
                    isBalanceVisible = false
                ),
                RemoteWebGameModel(
                    screenName = Screen.ODDIN.analyticsValue,
                    needAuth = false,
                    isAnyOrientation = true,
                    isBalanceVisible = false
                )
            )
        ),
        disabledSportIds = setOf(49, 95, 98, 100, 102, 103, 104, 105, 106, 107, 108, 109, 110, 122, 124),
        lineKzTopEnabled = false,
        livechatSettings = InfoSettings.LivechatSettings(
            licenseId = "LICENSE_NUMBER_PLACEHOLDER",
            nativeEnabled = false,
            organizationId = "CLIENT_ID_PLACEHOLDER",
            nativeConditions = AvailabilityCondition.default,
            nativeThreadsLimit = 1,
            apiUrl = "https://api.livechatinc.com/",
        ),
        // the same item is used for both screens
        checkCodeSettings = CheckCodeSettingsItem(
            codeLength = LimitType.Fixed(6),
            codeInputType = CodeInputType.SPECIAL
        ).let { CheckCodeSettings(recoveryCodeDigitCount = it, registrationCodeDigitCount = it) },
        timelineSettings = InfoSettings.TimelineSettings.DEFAULT,
        bonusInfoLangMap = emptyMap(),
        oneSignalSettings = OneSignalSettings(
            availableScreensMap = mapOf(
                Screen.ODDIN.analyticsValue to "cyberboom",
                Screen.SPORT_GAMES_TV.analyticsValue to "fastgames",
            ),
            availableSportIdsMap = mapOf(
                1 to "football",
                3 to "tennis",
                5 to "basketball",
                2 to "hockey",
                12 to "box",
                96 to "mma",
                112 to "esports",
            ),
            sendingEventsAvailableConditions = AvailabilityCondition(
                excludedWhiteLabel = true,
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        supportedLanguages = minimumSupportedLanguages,
        liveVideosSettings = InfoSettings.LiveVideosSettings.DEFAULT,
        helpOfUserSettings = HelpOfUserSettings(
            EmptyTextWrapper,
            "",
            EmptyTextWrapper,
            emptyList(),
            EmptyTextWrapper,
            AvailabilityCondition(
                excludedWhiteLabel = false,
                authType = AuthTypeCondition.ALL,
                additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
            )
        ),
        bonusCalcLogicList = mapOf(
            50 to BonusCalcLogic.BonusSum,
            57 to BonusCalcLogic.NetGain,
            97 to BonusCalcLogic.NetGain,
            98 to BonusCalcLogic.NetGain,
            99 to BonusCalcLogic.NetGain,
            100 to BonusCalcLogic.NetGain,
            106 to BonusCalcLogic.NetGain,
        ),
        pushWaitingInterval = 15,
        adminReportSettings = InfoSettings.AdminReportSettings.DEFAULT,
        shareConfigSettings = InfoSettings.ShareConfigSettings.DEFAULT,
        checkVideoConditions = AvailabilityCondition(
            excludedWhiteLabel = false,
            authType = AuthTypeCondition.ALL,
            additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
        ),
        talleNixLoadLimit = 6,
        bonusCalcLogicDefault = BonusCalcLogic.BonusSum,
        additionalInfoSettings = MainSettings(
            infoUrl = "https://www.bookmaker.example/help/about/#about-us",
            rulesUrl = "https://www.bookmaker.example/help/assets/file/paibk.pdf",
            refAppsUrl = "https://links.bookmaker.example/go",
            sbaSettings = BonusSettings(
                653,
                654,
                "https://www.bookmaker.example/ebs/v2/",
                null,
                null,
                validFrom = 40_000L,
                levelsWithBonusIds = mapOf(
                    1 to 98,
                    2 to 97,
                    3 to 99,
                    4 to 100,
                ),
                validTo = 86_400_000L // 24*60*60*1000
            ),
            documentsUrl = "https://www.bookmaker.example/help/about/#documents",
            cpsSettings = CpsSettings(
                identSettings = IdentSettings(
                    "bookmaker://zalvovikV2IdentificationSent?method={ident_method}",
                    "https://lk.ixberix.ru/settings/third-party/agreements/acting",
                    emptyMap(),
                ),
                cpsDevConditions = AvailabilityCondition(
                    excludedWhiteLabel = false,
                    authType = AuthTypeCondition.ALL,
                    additionalAvailabilityCondition = AdditionalAvailabilityCondition.default,
                ),
                registrationSettings = CpsRegistrationSettings(
                    CpsRegistrationSettings.Document(null, null, false),
                    CpsRegistrationSettings.Document(null, null, false),
                ),
            ),
            supportPhone = "88000000000",
            isPhoneSupportEnabled = false,
            isDalvaZaEnabled = true,
            dalvaZaSettings = InAppSettings(
                apiUrl = "https://be.bookmaker.example/",
                count = 300,
                startTime = 1635768000000,
                version = 100000,
                properties = mapOf(
                    "en" to "https://www.bookmaker.example/promo/rules/L0bonus60.html",
                ),
                endTime = 1646049600000,
                betsUntil = "23:59 (GMT+3)",
                prizesList = "30000,20000,15000,10000,8000,6000,4000,3000,2000,2000"
            ),
            isChatVideoCsItemEnabled = false,
            chatVideoCsSettings = null,
            firstDepositBonusSettings = FirstDepositBonusSettings(
                enabled = false,
                bonusPart = BigDecimal.ZERO,
                currencyId = 3,
                maxBonusAmount = BigDecimal.ZERO,
                minDepositAmount = BigDecimal.ZERO
            ),
        ),
        clickHouseAnalyticSettings = DomainSettings(
            apiUrl = "https://dwh.bookmaker-dev.example/",
            domain = "ZALVOVIK",
            platform = "ANDROID",
            isEnabled = false,
            conditions = AvailabilityCondition.default,
            version = 5_000L,
        ),
        remoteSplashScreenSettings = InfoSettings.RemoteSplashScreenSettings.DEFAULT,
        matchAdditionalInfoSettings = MatchAdditionalInfoSettings(
            tagsUrl = "https://app.bookmaker.example/markets/dralaTia.json",
            categoryHintsUrl = "https://app.bookmaker.example/markets/helper.json",
        ),
        enableNotificationsFlowSettings = InfoSettings.EnableNotificationsFlowSettings.DEFAULT,
        enableThirdPartyEmailVerification = false,
    )

    /**
     * A MarketLayoutSettings whose market ids are strings. column lists ten ids, lineTwoRate lists
     * two and lineTwoRateWithoutNamesProvider lists three, and no id appears in more than one of
     * these three sets. columnCountForMarketId gives 3 for "40" and "172", and both of those ids
     * are also in column. lineTwoRateWithHeader holds short Russian and English words rather than
     * ids. Because these are sets, a repeated entry collapses to one.
     */
    val registrationSettings = MarketLayoutSettings(
        column = setOf(
            "6",
            "40",
            "51",
            "120",
            "124",
            "125",
            "127",
            "172",
            "1019",
            "1021",
        ),
        lineTwoRate = setOf(
            "5",
            "166",
        ),
        lineTwoRateWithHeader = setOf("да", "нет", "б", "м", "yes", "no", "totu", "toto"),
        columnCountForMarketId = mapOf("40" to 3, "172" to 3),
        lineTwoRateWithoutNamesProvider = setOf(
            "4",
            "11",
            "935",
        )
    )

    /**
     * A RegisterSettings with two text maps, each keyed by exactly "en" and "ru". The values are
     * HTML fragments with anchor tags, so the quotes inside them must stay escaped with a
     * backslash. confirmTextPart2 carries the literal braced tokens {offer_link} and
     * {agreement_link} where the other map has full addresses. promoAliases maps three short codes
     * to longer codes.
     */
    val agreementTexts = RegisterSettings(
        confirmText = mapOf(
            "en" to "I confirm that I am over 18 years old, I give my <a href=\"https://www.bookmaker.example/help/assets/docs/agreement.pdf\">consent</a> to the processing of personal data, I have read and agree with the <a href=\"https://www.bookmaker.example/help/assets/docs/rules-bk.pdf\">Terms and Conditions</a> and <a href=\"https://www.bookmaker.example/help/assets/file/soglashenie.docx\">Agreement</a> of LLC «Example» BC».",
            "ru" to "Подтверждаю, что мне уже исполнилось 18 лет, даю свое <a href=\"https://www.bookmaker.example/help/assets/docs/agreement.pdf\">согласие</a> на обработку персональных данных, ознакомлен и согласен с <a href=\"https://www.bookmaker.example/help/assets/docs/rules-bk.pdf\">Правилами</a> и <a href=\"https://www.bookmaker.example/help/assets/file/soglashenie.docx\">Соглашением</a> ООО «БК «Пример».",
        ),
        promoAliases = mapOf(
            "DOG" to "RFTOPDOG",
            "EXTRA500" to "RFIOS500",
            "HARD" to "RFHARD11",
        ),
        confirmTextPart2 = mapOf(
            "en" to "I have also read <a href=\"{offer_link}\">the Offer</a> and agree with <a href=\"{agreement_link}\">Processing of personal data</a>.",
            "ru" to "А также ознакомлен с <a href=\"{offer_link}\">Офертой</a> и согласен с <a href=\"{agreement_link}\">Обработкой персональных данных</a>.",
        )
    )

    /**
     * A JsCheckerSettings filled by position with null, false and AvailabilityCondition.default.
     * Which field each slot sets is defined by the order of that type's constructor.
     */
    val bonusSettings = JsCheckerSettings(
        null,
        false,
        AvailabilityCondition.default,
    )

    /**
     * isEnabled is true, and both lists of remote deposit and withdrawal payments are empty.
     * isAdditionalEnabled is false even though additionalPaymentsSettings is filled in. In both
     * URL groups responseReturnUrl equals failUrl, and in the withdrawal group postponedUrl equals
     * successUrl. confirmUrl appears only in the withdrawal group and carries the literal token
     * {request_id}.
     */
    val paymentSettings = PaymentSettings(
        isEnabled = true,
        depositRemotePayments = emptyList(),
        withdrawalRemotePayments = emptyList(),
        isAdditionalEnabled = false,
        additionalPaymentsSettings = PaymentUrls(
            depositUrls = DepositUrls(
                failUrl = "https://pages.bookmaker-work.example/failure",
                returnUrl = "https://mw.bookmaker.example",
                successUrl = "https://pages.bookmaker-work.example/success",
                responseReturnUrl = "https://pages.bookmaker-work.example/failure",
            ),
            withdrawalUrls = WithdrawalUrls(
                failUrl = "https://pages.bookmaker-work.example/failure",
                returnUrl = "https://mw.bookmaker.example",
                successUrl = "https://pages.bookmaker-work.example/success",
                confirmUrl = "https://pay.1cupis.ru/withdraw?requestId={request_id}",
                postponedUrl = "https://pages.bookmaker-work.example/success",
                responseReturnUrl = "https://pages.bookmaker-work.example/failure",
            )
        ),
    )

    /**
     * A Payment built from fifteen positional arguments, mostly null, false or empty. The fifth
     * slot holds true, the eleventh WebDisplayType.WEB_VIEW and the thirteenth
     * PaymentDirection.DEPOSIT. If Payment's parameters were reordered, the compiler would not
     * catch values that now land in another slot of the same type.
     */
    val depositPayment = Payment(
        0,
        null,
        null,
        null,
        true,
        "",
        AvailabilityCondition.default,
        null,
        null,
        null,
        WebDisplayType.WEB_VIEW,
        false,
        PaymentDirection.DEPOSIT,
        false,
        emptyList(),
    )

    /**
     * A HomeSettings with three true flags around AvailabilityCondition.default, passed by
     * position. Each true therefore binds to whichever Boolean slot that constructor declares in
     * that place.
     */
    val featureFlags = HomeSettings(
        true,
        AvailabilityCondition.default,
        true,
        true,
    )

    /**
     * Calls AllGamesSettings with no arguments, so every field takes its constructor default.
     */
    val emptyConfig = AllGamesSettings()

    /**
     * An EmergencyNavCmds built over an empty map, so no commands are defined here.
     */
    val webSettings = EmergencyNavCmds(mapOf())
}
