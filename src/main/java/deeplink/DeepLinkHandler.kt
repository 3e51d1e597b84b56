/*
 * Turns incoming deep links into navigation commands for the app. Each DeepLinkDirection pairs a
 * name, or a regex, with a lambda. The lambda reads the link's query parameters, path segments or
 * opening format and returns a command. It returns null when a required value is missing or cannot
 * be parsed. staticRoutes holds named directions, and routes2 holds path-style ones, some matched
 * as regexes. The init block appends more directions to routes2 by looking them up by name. The
 * line and live match paths share parseMatchCommand, which picks the most specific command that
 * the numeric path segments allow, while buildProxyUrl builds a proxy address on one of the site
 * hosts.
 */
package deeplink

import android.app.Application
import android.net.Uri
import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.Defaults
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.Screen
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.navCmd.DalvaZaNavCmd
import com.welteza.app.model.navCmd.TalleNixNavCmd
import com.welteza.app.model.navCmd.RalriVikNavCmd
import com.welteza.app.model.navCmd.CheckNotificationNavCmd
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.DepositPaymentsNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.FastIdenNavCmd
import com.welteza.app.model.navCmd.HistoryNavCmd
import com.welteza.app.model.navCmd.IdentChooseNavCmd
import com.welteza.app.model.navCmd.IdentNavCmd
import com.welteza.app.model.navCmd.IdentWebNavCmd
import com.welteza.app.model.navCmd.LineNavCmd
import com.welteza.app.model.navCmd.LinkTvNavCmd
import com.welteza.app.model.navCmd.LiveMatchesNavCmd
import com.welteza.app.model.navCmd.IxreRen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.NotificationsNavCmd
import com.welteza.app.model.navCmd.DalriDexIdentNavCmd
import com.welteza.app.model.navCmd.PostOrderHandleNavCmd
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.model.navCmd.PromotionsNavCmd
import com.welteza.app.model.navCmd.ReferralNavCmd
import com.welteza.app.model.navCmd.ResultsNavCmd
import com.welteza.app.model.navCmd.SportGamesTvNavCmd
import com.welteza.app.model.navCmd.UserAgreementDocNavCmd
import com.welteza.app.model.navCmd.VerificationDeleteProcessNavCmd
import com.welteza.app.model.navCmd.VerificationNavCmd
import com.welteza.app.model.navCmd.WithdrawalPaymentsNavCmd
import app.network.parsing.isTruthy
import model.PaymentDirection
import app.util2.RankedItemFactory
import app.util2.TextSanitizer
import app.util2.parseTransactionType
import app.util2.TimestampedItemFactory
import app.verification3.IdentMethod

/**
 * Passes application to DeepLinkRouter and also uses it to read host names from string resources
 * while the router is being constructed.
 */
class DeepLinkRouterImpl(application: Application) : DeepLinkRouter(application) {

    /**
     * Read once from string resources at construction time; the list has exactly one entry.
     */
    override val fakeSiteHosts = listOf(application.getString(R.string.deep_link_fake_site_host_2))

    /**
     * Order matters here: buildProxyUrl takes the entry at index 1, so the second resource in this
     * list is the host used for proxy links.
     */
    override val realSiteHosts =
        listOf(
            application.getString(R.string.deep_link_real_site_host_1),
            application.getString(R.string.deep_link_real_site_host_2),
            application.getString(R.string.deep_link_real_site_host_3)
        )

    /**
     * Each lambda receives the link and returns a navigation command, or null when the link yields
     * nothing to open.
     */
    override val staticRoutes = listOf(
        DeepLinkDirection("sba") {
            // getOpeningFormat supplies forceOther and fromBackStack, which this and most other
            // entries pass straight into their command.
            val openingFormat = it.getOpeningFormat()
            ProfileNavCmd(
                profileTab = ProfileTab.SBA,
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("payment") {
            // paymentId stays null when the id parameter is absent and is handed to either payment
            // command as it is.
            val paymentId = it.getQueryParam("id")
            // When parseTransactionType yields null, the elvis returns null from the lambda, so no
            // payment screen is opened for that link.
            val direction = it.getQueryParam("direction")
                .let(::parseTransactionType)
                ?: return@DeepLinkDirection null
            // A missing amount defaults to the string "0"; a value that is present is forwarded
            // without any numeric check here.
            val amount = it.getQueryParam("amount") ?: "0"

            val openingFormat = it.getOpeningFormat()

            // Because this when is used as an expression, it must cover every PaymentDirection;
            // both branches take the same four arguments and differ only in the command type.
            when (direction) {
                PaymentDirection.DEPOSIT -> DepositPaymentsNavCmd(
                    initAmount = amount,
                    initPaymentId = paymentId,
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack
                )
                PaymentDirection.WITHDRAWAL -> WithdrawalPaymentsNavCmd(
                    initAmount = amount,
                    initPaymentId = paymentId,
                    forceOther = openingFormat.forceOther,
                    fromBackStack = openingFormat.fromBackStack
                )
            }
        },
        DeepLinkDirection("olimpTV") {
            val openingFormat = it.getOpeningFormat()
            LinkTvNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("dalvaZa") {
            val openingFormat = it.getOpeningFormat()
            DalvaZaNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("verification") { VerificationNavCmd },
        DeepLinkDirection("inviteFriend") {
            val openingFormat = it.getOpeningFormat()
            ReferralNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("ralriVik") {
            val openingFormat = it.getOpeningFormat()
            RalriVikNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("identification") { IdentNavCmd },
        DeepLinkDirection("drive") {
            // This entry, euroDrive and newYearDrive all build the same DriveNavCmd, so the three
            // names lead to one screen.
            val openingFormat = it.getOpeningFormat()
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("euroDrive") {
            val openingFormat = it.getOpeningFormat()
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("newYearDrive") {
            val openingFormat = it.getOpeningFormat()
            DriveNavCmd(
                forceOther = openingFormat.forceOther,
                fromBackStack = openingFormat.fromBackStack
            )
        },
        DeepLinkDirection("deleteVerificationProcess") { VerificationDeleteProcessNavCmd },
        DeepLinkDirection("cupisV2IdentificationSent") {
            // fromValue receives the method parameter even when it is null; a null result ends the
            // route, because PostOrderHandleNavCmd needs a concrete IdentMethod.
            val identMethod = it.getQueryParam("method")
                .let(IdentMethod.Companion::fromValue)
                ?: return@DeepLinkDirection null

            PostOrderHandleNavCmd(identMethod)
        },
        DeepLinkDirection("cpsV2WebIdent") {
            // Parses method the same way as cupisV2IdentificationSent, but the result opens the
            // web identification command instead.
            val identMethod = it.getQueryParam("method")
                .let(IdentMethod.Companion::fromValue)
                ?: return@DeepLinkDirection null

            IdentWebNavCmd(identMethod = identMethod)
        },
        DeepLinkDirection("cpsV2fastIdent") { FastIdenNavCmd },
        DeepLinkDirection("cpsV2chooseIdent") { IdentChooseNavCmd() },
        DeepLinkDirection("cpsV2confirmPhone") { ConfirmPhoneNavCmd() },
        DeepLinkDirection("cpsV2LimitedByPassportIdent") { DalriDexIdentNavCmd },
        DeepLinkDirection("cpsV2checkNotification") { CheckNotificationNavCmd() },
        DeepLinkDirection("userAgreementDocs") {
            // When getBy cannot map the type parameter to a UserAgreementDocType, the route
            // returns null and builds no command.
            val docType = it.getQueryParam("type")
                .let(UserAgreementDocType.Companion::getBy)
                ?: return@DeepLinkDirection null

            UserAgreementDocNavCmd(docType)
        }
    )

    /**
     * The let binds the REGEX direction type as pattern, so the match entries below can pass it as
     * a third argument; arrayListOf keeps the list mutable so the init block can append to it.
     */
    override val routes2 =
        DeepLinkDirection.DirectionType.REGEX.let { pattern ->
            arrayListOf(
                DeepLinkDirection("") {
                    // The entry with an empty name opens chat only when isTruthy accepts the
                    // liveChat query parameter; any other link reaching it returns null.
                    if (it.getQueryParam("liveChat").isTruthy().not()) {
                        return@DeepLinkDirection null
                    }

                    RalriVikNavCmd()
                },
                DeepLinkDirection("line") { LineNavCmd() },
                DeepLinkDirection("live") { LiveMatchesNavCmd() },
                DeepLinkDirection("liveChat") {
                    // Unlike the empty-name entry above, this one forwards the opening format to
                    // the chat command.
                    val openingFormat = it.getOpeningFormat()
                    RalriVikNavCmd(
                        forceOther = openingFormat.forceOther,
                        fromBackStack = openingFormat.fromBackStack
                    )
                },
                DeepLinkDirection("line\\/.*", {
                    // The .* parts can also match slashes, so this pattern may cover longer paths
                    // as well; every line pattern calls parseMatchCommand with isLive false, so
                    // whichever one matches produces the same command.
                    parseMatchCommand(
                        isLive = false,
                        pathSegments = it.pathSegments
                    )
                }, pattern),
                DeepLinkDirection("line\\/.*\\/.*", {
                    parseMatchCommand(
                        isLive = false,
                        pathSegments = it.pathSegments
                    )
                }, pattern),
                DeepLinkDirection("live\\/.*\\/.*", {
                    // Live patterns pass isLive true; a live link carrying only a sport id gets
                    // null from parseMatchCommand, because its sport-only branch requires isLive
                    // false.
                    parseMatchCommand(
                        isLive = true,
                        pathSegments = it.pathSegments
                    )
                }, pattern),
                DeepLinkDirection("line\\/.*\\/.*\\/.*", {
                    parseMatchCommand(
                        isLive = false,
                        pathSegments = it.pathSegments
                    )
                }, pattern),
                DeepLinkDirection("live\\/.*\\/.*\\/.*", {
                    parseMatchCommand(
                        isLive = true,
                        pathSegments = it.pathSegments
                    )
                }, pattern),
                DeepLinkDirection("user/bonuses") { ProfileNavCmd(profileTab = ProfileTab.BALANCE) },
                DeepLinkDirection("results") { ResultsNavCmd() },
                DeepLinkDirection("user/history") { HistoryNavCmd() },
                DeepLinkDirection("user/money") { DepositPaymentsNavCmd() },
                DeepLinkDirection("promotions") { PromotionsNavCmd() },
                DeepLinkDirection("user/operations") { ProfileNavCmd(profileTab = ProfileTab.BALANCE) },
                DeepLinkDirection("user/bonus-program") { ProfileNavCmd(profileTab = ProfileTab.SBA) },
                DeepLinkDirection("user/notifications") { NotificationsNavCmd() },
                DeepLinkDirection("promo/sportgamestv") { SportGamesTvNavCmd(null) },
            )
        }

    /**
     * Property initializers and init blocks run in declaration order, so routes2 is already built
     * when this block appends to it.
     */
    init {
        // Each name is looked up through getRouteNullable, and a name with no match adds nothing,
        // so these appends tolerate directions that are not defined.
        getRouteNullable("proxy")?.let { routes2.add(it) }

        getRouteNullable("deleteVerificationProcess")?.let { routes2.add(it) }
        getRouteNullable("deleteIdentificationProcess")?.let { routes2.add(it) }

        getRouteNullable("shareTechInfo")?.let { routes2.add(it) }
        getRouteNullable("shareAppLog")?.let { routes2.add(it) }
        getRouteNullable("enableAppLog")?.let { routes2.add(it) }
        getRouteNullable("disableAppLog")?.let { routes2.add(it) }
    }

    // Path segments: [prefix, sportId, champId, matchId]
    private fun parseMatchCommand(isLive: Boolean, pathSegments: List<String>?): IxreRen? {
        // For the path live/4/17/903 this gives sportId 4, champId 17 and matchId 903; an absent
        // or non-numeric segment becomes null through the OrNull conversions instead of throwing.
        val sportId = pathSegments?.getOrNull(1)?.toIntOrNull()
        val champId = pathSegments?.getOrNull(2)?.toLongOrNull()
        val matchId = pathSegments?.getOrNull(3)?.toLongOrNull()

        return when {
            // A match id takes priority over everything else, even when earlier segments fail to
            // parse; line/x/y/903 still produces a match command for 903.
            matchId != null -> MatchNavCmd(null, matchId, Screen.LIVE_MATCHES, Defaults.matchChain, true)
            (sportId != null) && (champId != null) -> TalleNixNavCmd(
                talleNixParameters = if (isLive) {
                    // With both sport and championship present, isLive chooses the factory;
                    // live/4/17 gets live parameters with sport 4 and championship 17.
                    TalleNixParameters.forLive(
                        sport = RankedItemFactory.createRankedItem(sportId),
                        championship = TimestampedItemFactory.createTimestampedItem(champId)
                    )
                } else {
                    TalleNixParameters.forLine(
                        sport = RankedItemFactory.createRankedItem(sportId),
                        championship = TimestampedItemFactory.createTimestampedItem(champId)
                    )
                }
            )
            // Only line links fall back to a sport-level list; line/4 gives LineNavCmd for sport 4
            // with a visible back button, while live/4 falls through to else and returns null.
            !isLive && (sportId != null) -> LineNavCmd(
                sportId = sportId,
                toolbarConfig = ToolbarConfig(backButtonVisible = true)
            )
            else -> null
        }
    }

    override fun buildProxyUrl(url: String): String {
        // Index 1 selects the second real host. If the list has fewer than two entries, the scheme
        // and fakeSiteHost are used instead.
        val domain = realSiteHosts.getOrNull(1)

        val baseDomain = if (domain == null) {
            "$httpsScheme://$fakeSiteHost"
        } else {
            "https://$domain"
        }

        return "$baseDomain/proxy?url=$url"
    }

    /**
     * Returns the first direction whose direction equals name exactly, or null when none does; the
     * init block relies on that null to skip names that are absent.
     */
    fun getRouteNullable(name: String): DeepLinkDirection? =
        getDirections().firstOrNull { it.direction == name }
}
