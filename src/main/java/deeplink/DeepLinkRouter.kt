/*
 * Turns incoming deep-link URIs into navigation commands, and builds a few outgoing links in the
 * same formats. parse accepts two kinds of link: the app's own scheme, where the host names the
 * direction, and http or https links on known hosts, where the first path segment names it. Hosts
 * are sorted into fake-site and real-site kinds. Fake-host links are matched against the built-in
 * routes followed by the subclass's static routes, and real-site links only against routes2.
 * findCommand walks the chosen list in order and returns the first non-null command from a
 * matching route's handler, so a handler that returns null lets later routes try.
 */
package deeplink

import android.app.Application
import android.net.Uri
import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.TalleNixParametersParser
import com.welteza.app.model.Defaults
import com.welteza.app.model.HostType
import com.welteza.app.model.OpeningFormat
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ApplyPromoCodeNavCmd
import com.welteza.app.model.navCmd.BTNavCmd
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.model.navCmd.DefaultUpdateNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.EnableProxyNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.FavouriteMatchesNavCmd
import com.welteza.app.model.navCmd.ForceUpdateCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.IsEnabledGlobalLogNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.BrireMexNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.OddinNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.model.navCmd.SearchMatchesNavCmd
import com.welteza.app.model.navCmd.SettingsNavCmd
import com.welteza.app.model.navCmd.ShareGlobalLogNavCmd
import com.welteza.app.model.navCmd.ShareTechInfoDeepLinkNavCmd
import com.welteza.app.model.navCmd.SmsNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.StakeDeepLinkNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.navCmd.SupportNavCmd
import com.welteza.app.model.navCmd.TextDialogNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import model.PaymentDirection
import app.util2.RankedItemFactory
import app.util2.TimestampedItemFactory
import app.util2.parseTransactionType
import app.textdialog.TextDialogBundle
import app.util.toBoolean
import app.util.toStringOrNull
import java.util.LinkedList
import java.util.Locale

/**
 * Subclasses supply the extra host lists and route lists. The application is used only while
 * constructing, to read the scheme and host strings from resources.
 */
abstract class DeepLinkRouter(application: Application): DeepLinkAnalyzer {
    /**
     * Read once at construction. It serves both for recognising incoming links in parse and for
     * building links in matchLink and registrationLink.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    override val appScheme = application.getString(R.string.deep_link_app_scheme)

    /**
     * parse compares the incoming scheme to this and httpsScheme with plain string equality, so
     * the case must match the resource value exactly, unlike host checks.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val httpScheme = application.getString(R.string.deep_link_http_scheme)
    /**
     * Also used by forceUpdateLink, so a link it builds lands in the http/https branch of parse.
     */
    val httpsScheme = application.getString(R.string.deep_link_https_scheme)

    /**
     * Checked first in parse, case-insensitively, before fakeSiteHosts and realSiteHosts. It is
     * also the host written into forceUpdateLink.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val fakeSiteHost = application.getString(R.string.deep_link_fake_site_host)

    /** Further hosts that count as the fake site host. */
    abstract val fakeSiteHosts: List<String>

    /** Hosts of the real site, whose links go through routes2. */
    abstract val realSiteHosts: List<String>

    /** Fake-host routes added to the ones below. */
    abstract val staticRoutes: List<DeepLinkDirection>

    /** Routes of real-site links, matched by the first path segment. */
    abstract val routes2: List<DeepLinkDirection>

    /**
     * Each entry pairs a direction name with a handler that turns the URI into a command or null.
     * Because findCommand takes the first non-null result, a handler returning null (for example a
     * missing required parameter) lets later routes with a matching direction answer instead.
     */
    private val routes = listOf(
        DeepLinkDirection("sms") { deepLink ->
            deepLink.getQueryParam("code")?.takeIf { it.isNotBlank() }?.let { SmsNavCmd(it) }
        },
        DeepLinkDirection("home") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Only the opening format is read; any other query parameters are ignored.
            BrireMexNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("link") { deepLink ->
            deepLink.getQueryParam("url")?.let { ExternalLinkNavCmd(it) }
        },
        DeepLinkDirection("live") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // The tab parameter decides which parameter wins. With tab=sport, id=3&sportID=5 gives
            // 3; without it, the same query gives 5. When neither parses as an Int, the result is
            // -1. The tab value is lowercased, so "Sport" also counts.
            val sportID = if (deepLink.getQueryParam("tab")?.lowercase() == "sport") {
                deepLink.getQueryParam("id")?.toIntOrNull()
                    ?: deepLink.getQueryParam("sportID")?.toIntOrNull() ?: -1
            } else {
                deepLink.getQueryParam("sportID")?.toIntOrNull()
                    ?: deepLink.getQueryParam("id")?.toIntOrNull() ?: -1
            }
            // The sport ID is always set, -1 when nothing parsed, so this route never returns
            // null.
            LiveMatchesNavCmd(
                sportId = sportID,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("line") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Both IDs must parse for the championship command. A link with only champID=7 falls
            // to LineNavCmd with sportId -1, and the champ ID is dropped.
            val champID = deepLink.getQueryParam("champID")?.toLongOrNull()
            val sportID = deepLink.getQueryParam("sportID")?.toIntOrNull()
            if (champID != null && sportID != null) {
                TalleNixNavCmd(
                    talleNixParameters = TalleNixParameters.forLine(
                        RankedItemFactory.createRankedItem(sportID),
                        TimestampedItemFactory.createTimestampedItem(champID)
                    ),
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
            } else {
                // Reached when either ID is missing or not numeric; a missing sportID becomes -1.
                LineNavCmd(
                    sportId = sportID ?: -1,
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
            }
        },
        DeepLinkDirection("match") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // An absent or non-numeric id leaves this null, so the route yields nothing and
            // findCommand moves on to later routes.
            val matchID = deepLink.getQueryParam("id")?.toLongOrNull()
            matchID?.let {
                // The source screen is fixed to live matches and skipIfOpened is set, whatever the
                // link asked for.
                MatchNavCmd(
                    null,
                    matchId = it,
                    fromScreen = Screen.LIVE_MATCHES,
                    matchChain = Defaults.matchChain,
                    skipIfOpened = true,
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
            }
        },
        DeepLinkDirection("textDialog") { deepLink ->
            val title = deepLink.getQueryParam("title")?.toStringOrNull()
            // The text may stay null here; unlike the title, it is passed on to toTextWrapper
            // without a null check.
            val text = deepLink.getQueryParam("text")?.toStringOrNull()
            // When asHtml is absent, the dialog body is treated as HTML.
            val asHtml = deepLink.getQueryParam("asHtml")?.toBoolean()
            TextDialogNavCmd(
                TextDialogBundle(
                    title = title?.toTextWrapper(),
                    body = text.toTextWrapper(),
                    asHtml = asHtml ?: true,
                )
            )
        },
        DeepLinkDirection("proxy") { deepLink ->
            val rawParams = try {
                deepLink.query?.split(Regex("&"))?.run {
                    val output = mutableMapOf<String, MutableList<String?>>()
                    forEach {
                        val index = it.indexOf("=")
                        if (index > 0) {
                            output.getOrPut(it.substring(0, index)) {
                                LinkedList()
                            }.add(
                                if (index > 0 && it.length > index + 1) {
                                    it.substring(index + 1)
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    // Map of each key to all its values in query order, empty when there is no
                    // query.
                    output
                } ?: emptyMap()
            } catch (t: Throwable) {
                // Any failure while splitting leaves an empty map, so the route returns null
                // instead of throwing.
                emptyMap()
            }
            // Only the first url value is used; a missing key or a "url=" piece with no value
            // gives no command.
            val url = rawParams["url"]?.getOrNull(0)
            url?.let { EnableProxyNavCmd(url, Screen.DEEPLINK) }
        },
        DeepLinkDirection("rules") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            RulesNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("stake") { deepLink ->
            val stakeID = deepLink.getQueryParam("stakeID")?.toLongOrNull()
                ?: Long.MIN_VALUE
            // Missing or non-numeric IDs become Long.MIN_VALUE rather than null, so a stake
            // command is always produced.
            val matchID = deepLink.getQueryParam("matchID")?.toLongOrNull()
                ?: Long.MIN_VALUE
            // The whole URI is passed along, so the command can read parameters beyond the two
            // IDs.
            StakeDeepLinkNavCmd(
                stakeID = stakeID,
                matchID = matchID,
                deepLink = deepLink,
            )
        },
        DeepLinkDirection("update") { DefaultUpdateNavCmd },
        DeepLinkDirection("champs") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Same rules as the line route: both IDs give a championship command, otherwise
            // LineNavCmd with sportId or -1.
            val champID = deepLink.getQueryParam("champID")?.toLongOrNull()
            val sportID = deepLink.getQueryParam("sportID")?.toIntOrNull()
            if (champID != null && sportID != null) {
                TalleNixNavCmd(
                    talleNixParameters = TalleNixParameters.forLine(
                        RankedItemFactory.createRankedItem(sportID),
                        TimestampedItemFactory.createTimestampedItem(champID)
                    ),
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
            } else {
                LineNavCmd(
                    sportId = sportID ?: -1,
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
            }
        },
        DeepLinkDirection("profile") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // The profile tab is always the balance tab; the link cannot choose another.
            ProfileNavCmd(
                profileTab = ProfileTab.BALANCE,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("results") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Results for all sports are requested with -1 when sportID is absent or not numeric.
            val sportID = deepLink.getQueryParam("sportID")?.toIntOrNull() ?: -1
            ResultsNavCmd(
                sportId = sportID,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("deposit") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            DepositPaymentsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("history") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            HistoryNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("support") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            SupportNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("webview") { deepLink ->
            WebViewNavCmd(
                url = deepLink.getQueryParam("url"),
                html = deepLink.getQueryParameter("html"),
                cacheId = deepLink.getQueryParameter("cacheId"),
                base64Html = deepLink.getQueryParameter("base64html"),
            )
        },
        DeepLinkDirection("matches") { deepLink ->
            var matches: TalleNixNavCmd? = null
            // The opening format is read up front, because both the sportID path and the parser
            // fallback below build the same command type.
            val openingFormat = deepLink.getOpeningFormat()

            // This first attempt needs a numeric sportID plus at least one championship ID;
            // otherwise matches stays null and the fallback below runs.
            deepLink.getQueryParam("sportID")?.toIntOrNull()?.let { sportID ->
                val sport = RankedItemFactory.createRankedItem(sportID)

                val lineChampID = deepLink.getQueryParam("lineChampID")?.toLongOrNull()
                val liveChampID = deepLink.getQueryParam("liveChampID")?.toLongOrNull()
                // lineChampID=10&liveChampID=20 gives two entries, live first with true and line
                // second with false. lineChampID=10&liveChampID=10 collapses into one
                // forLineAndLive entry. One ID alone uses forLine or forLive.
                val params = when {
                    lineChampID != null && liveChampID != null -> {
                        if (lineChampID != liveChampID) {
                            TalleNixParameters(listOf(
                                TalleNixParameters.Entry(
                                    sport,
                                    true,
                                    TimestampedItemFactory.createTimestampedItem(liveChampID)
                                ),
                                TalleNixParameters.Entry(
                                    sport,
                                    false,
                                    TimestampedItemFactory.createTimestampedItem(lineChampID)
                                )
                            ))
                        } else {
                            TalleNixParameters.forLineAndLive(
                                sport,
                                TimestampedItemFactory.createTimestampedItem(lineChampID)
                            )
                        }
                    }
                    lineChampID != null -> {
                        TalleNixParameters.forLine(
                            sport,
                            TimestampedItemFactory.createTimestampedItem(lineChampID)
                        )
                    }
                    liveChampID != null -> {
                        TalleNixParameters.forLive(
                            sport,
                            TimestampedItemFactory.createTimestampedItem(liveChampID)
                        )
                    }
                    else -> null
                }
                // params is null only when neither championship ID parsed, and then matches is
                // left for the fallback.
                params?.let {
                    matches = TalleNixNavCmd(
                        talleNixParameters = it,
                        forceOther = openingFormat.forceOther,
                        fromBackStack = openingFormat.fromBackStack,
                    )
                }
            }
            // The fallback hands the still-encoded query to TalleNixParametersParser. It runs both
            // when sportID was absent and when no championship ID was given.
            if (matches == null) {
                val entries = TalleNixParametersParser.parseQuery(deepLink.encodedQuery)
                // An empty parse result leaves matches null, so the route yields nothing.
                if (entries.isNotEmpty()) {
                    matches = TalleNixNavCmd(
                        talleNixParameters = TalleNixParameters(entries),
                        forceOther = openingFormat.forceOther,
                        fromBackStack = openingFormat.fromBackStack,
                    )
                }
            }
            // Returns whichever path set the command, or null.
            matches
        },
        DeepLinkDirection("payments") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // The direction parameter is looked up with case variants and mapped by
            // parseTransactionType. A null result from it gives no command.
            val direction = parseTransactionType(deepLink.getQueryParam("direction"))
            // Used as the handler's result, this when must cover every PaymentDirection value and
            // null, so adding a direction needs a new branch here.
            when (direction) {
                PaymentDirection.WITHDRAWAL -> WithdrawalPaymentsNavCmd(
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
                PaymentDirection.DEPOSIT -> DepositPaymentsNavCmd(
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack,
                )
                null -> null
            }
        },
        DeepLinkDirection("favorite") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // "favorite", "favourite" and "favorites" are three spellings that all open the same
            // favourite-matches command.
            FavouriteMatchesNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("favourite") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Second spelling of the favourites route, identical in behaviour.
            FavouriteMatchesNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("favorites") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Third spelling; a further spelling would need its own entry, since explicit matching
            // compares whole strings.
            FavouriteMatchesNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("withdraw") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Same command the payments route builds for a withdrawal direction, without needing a
            // direction parameter.
            WithdrawalPaymentsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("settings") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Only the opening format is taken from the link.
            SettingsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("shareAppLog") {
            // The three log routes ignore the URI entirely and pass the same delay value.
            ShareGlobalLogNavCmd(delay = 1_000)
        },
        DeepLinkDirection("enableAppLog") {
            // Enables the global log; its counterpart below differs only in isEnabled.
            IsEnabledGlobalLogNavCmd(delay = 1_000, isEnabled = true)
        },
        DeepLinkDirection("disableAppLog") {
            IsEnabledGlobalLogNavCmd(delay = 1_000, isEnabled = false)
        },
        DeepLinkDirection("betatest") {
            // The flags are fixed here; the link has no parameters to change them.
            BTNavCmd(needUpdate = true, checkAvailability = false)
        },
        DeepLinkDirection("liveChat") {
            // Ignores the URI; no opening format is read.
            SupportChatNavCmd()
        },
        DeepLinkDirection("promoCode") { deepLink ->
            deepLink.getQueryParam("code")?.let { ApplyPromoCodeNavCmd(it) }
        },
        DeepLinkDirection("promotions") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // "promotions" and "actionList" produce the same command from the opening format
            // alone.
            PromotionsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("actionList") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Alias of the promotions route above.
            PromotionsNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("linkInside") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Like the webview route, url is looked up with case variants while html, cacheId and
            // base64html must match their exact names. This route also passes the opening format,
            // which webview does not.
            WebViewNavCmd(
                url = deepLink.getQueryParam("url"),
                html = deepLink.getQueryParameter("html"),
                cacheId = deepLink.getQueryParameter("cacheId"),
                base64Html = deepLink.getQueryParameter("base64html"),
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("forceUpdate") { ForceUpdateCmd },
        DeepLinkDirection("registration") { deepLink ->
            RegistrationNavCmd(
                null,
                promoCode = deepLink.getQueryParam("promoCode"),
                false,
            )
        },
        DeepLinkDirection("sportGamesTV") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // The product comes straight from the link and may be null.
            SportGamesTvNavCmd(
                product = deepLink.getQueryParam("product"),
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("aviatrix") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Same command as sportGamesTV, but the product is fixed instead of read from the
            // link.
            SportGamesTvNavCmd(
                product = "nft-aviatrix",
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("searchMatches") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // The source screen is always the deep-link screen, and the initial colour flag is
            // off.
            SearchMatchesNavCmd(
                screen = Screen.DEEPLINK,
                isInitialColorConfigAlways = false,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
        DeepLinkDirection("shareTechInfo") {
            // A fixed object is returned; the URI is not read.
            ShareTechInfoDeepLinkNavCmd
        },
        DeepLinkDirection("oddingg") { deepLink ->
            val openingFormat = deepLink.getOpeningFormat()
            // Only the opening format is read from the link.
            OddinNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack,
            )
        },
    )

    /**
     * Routes for fake-host deep links: the routes above plus the static routes, built lazily.
     */
    private val lazyRoutes: List<DeepLinkDirection> by lazy {
        // Built lazily because staticRoutes is abstract. An eager sum in this base class would run
        // during superclass construction, before a subclass property backing it is initialised.
        // Built-in routes come first, so they are tried before static ones with the same
        // direction.
        routes + staticRoutes
    }

    /** Every fake-host direction, the routes above and the static ones. */
    protected fun getDirections(): List<DeepLinkDirection> = lazyRoutes

    /**
     * Produces a link that parse sends to the match route, which reads id back as a Long.
     */
    override fun matchLink(id: Long): String = "$appScheme://match?id=$id"

    override fun registrationLink(promoCode: String?): String {
        val queryParams = if (promoCode.isNullOrBlank()) {
            ""
        } else {
            "?promoCode=$promoCode"
        }
        // The promo code is inserted as given, and the registration route reads it back through
        // getQueryParam("promoCode").
        return "$appScheme://registration$queryParams"
    }

    /**
     * A null URI, an unknown scheme, a missing host or an unlisted http host all return null
     * before any route is consulted.
     */
    override fun parse(uri: Uri?): NavCmd? {
        if (uri == null) {
            return null
        }

        // Both vals are assigned exactly once in each branch that continues; every branch that
        // cannot assign them returns instead.
        val hostType: HostType
        val direction: String

        when (uri.scheme) {
            appScheme -> {
                hostType = HostType.FAKE_HOST
                direction = uri.host ?: return null
            }
            httpScheme, httpsScheme -> {
                val host = uri.host ?: return null
                hostType = when {
                    // Checks run in order, so a host listed both as fake and as real is treated as
                    // fake.
                    fakeSiteHost.equals(host, true) -> {
                        HostType.FAKE_HOST
                    }
                    fakeSiteHosts.any { it.equals(host, true) } -> {
                        HostType.FAKE_HOST
                    }
                    realSiteHosts.any { it.equals(host, true) } -> {
                        HostType.REAL_HOST
                    }
                    else -> {
                        return null
                    }
                }
                // The first path segment is the direction: /match/123 gives "match". An empty path
                // has no "/", so substringAfter returns it unchanged and the direction is the
                // empty string.
                direction = uri.path?.substringAfter("/")?.substringBefore("/") ?: return null
            }
            else -> {
                return null
            }
        }

        // The url parameter is parsed as a full link by the same rules, recursively. If that
        // yields nothing, this link carries on with the direction "fromUrl" against the route
        // lists.
        if (direction.equals("fromUrl", true)) {
            uri.getQueryParam("url")?.takeIf { it.isNotBlank() }?.let {
                parse(Uri.parse(it))?.let { return it }
            }
        }

        // "webGame" links are routed by the direction given in their "type" parameter
        var newDirection = direction
        if (newDirection.equals("webGame", true)) {
            // A missing or blank type keeps the direction "webGame".
            uri.getQueryParam("type")?.takeIf { it.isNotBlank() }?.let { newDirection = it }
        }


        // Real-site links see only routes2; the built-in and static routes serve only fake-host
        // and app-scheme links.
        return when (hostType) {
            HostType.REAL_HOST -> {
                newDirection.findCommand(uri, routes2)
            }
            HostType.FAKE_HOST -> {
                newDirection.findCommand(uri, lazyRoutes)
            }
        }
    }

    /**
     * Parsed back, this takes the https branch, matches fakeSiteHost and routes "forceUpdate" to
     * ForceUpdateCmd.
     */
    override fun forceUpdateLink(): String = "$httpsScheme://$fakeSiteHost/forceUpdate"


    companion object {
        /**
         * "2", any other value and an absent parameter all give ADD_TO_CURRENT_STACK; only "1" and
         * "3" change the behaviour.
         */
        fun Uri.getOpeningFormat(): OpeningFormat =
            when (getQueryParam("openingFormat")) {
                "1" -> OpeningFormat.TRY_FROM_BACK_STACK
                "2" -> OpeningFormat.ADD_TO_CURRENT_STACK
                "3" -> OpeningFormat.FORCE_OTHER
                else -> OpeningFormat.ADD_TO_CURRENT_STACK
            }

        /**
         * Tries the exact name, then all-lowercase, then all-uppercase. For "sportID" that means
         * sportID, sportid, SPORTID; a mixed form such as sportId is not found.
         */
        fun Uri.getQueryParam(parameterName: String): String? {
            var param: String? = getQueryParameter(parameterName)
            if (param == null)
                param = getQueryParameter(parameterName.lowercase(Locale.ROOT))
            if (param == null)
                param = getQueryParameter(parameterName.uppercase(Locale.ROOT))

            return param
        }

        // Finds the command in the list of deep links by the direction segment of the deep link.
        fun String.findCommand(
            uri: Uri,
            routes: List<DeepLinkDirection>
        ): NavCmd? =
            routes.firstNotNullOfOrNull { route ->
                val isTakeThatRoute = when (route.directionType) {
                    // Explicit directions compare whole strings ignoring case, so "MATCH" takes
                    // the "match" route.
                    DeepLinkDirection.DirectionType.EXPLICIT -> {
                        equals(route.direction, ignoreCase = true)
                    }

                    // The route's direction is compiled as a regex on every check and must match
                    // the whole direction string; case matters unless the pattern says otherwise.
                    DeepLinkDirection.DirectionType.REGEX -> {
                        route.direction.toRegex().matches(this)
                    }
                }

                // A matching route whose handler returns null does not end the search;
                // firstNotNullOfOrNull continues with the next route.
                if (isTakeThatRoute) {
                    route.handleAction(uri)
                } else {
                    null
                }
            }
    }
}
