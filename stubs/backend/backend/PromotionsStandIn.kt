// Stand-in for the promotion services behind the app's server and its admin host (promo codes, bonus rules, the
// referral programme, the drive contest, the promo banners and splash screens, the beta test) and for the bonus club (SBA) server, which
// can't be had; part of the backend stand-in. Its answers come from the run's data and what the users did: a promo code
// of the data credits its sum to the user's balance, once per user; a bonus's rules are a page this machine serves; a
// user's referral code is the data's, else one made for them, and an account registered with it is their referral,
// whose bonus counts once that friend has placed a bet; a user who takes part in the drive contest gets a coupon for
// each bet placed from then on, and a week's draw gives its prizes to that week's first coupons; a beta-test application stays on review until the data names the login a tester; the
// bonus club's level is the data's level whose bet range holds the data's scores, with that level's cashback; the
// free bet of each level the member has passed is theirs to take this month, once: it credits its value to the balance.
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId

class PromotionsStandIn internal constructor(private val backend: BackendStandIn, private val data: Data) {

    /** A bonus whose rules the app shows by its id. */
    class Bonus(val id: Int = 0, val title: String = "", val rules: String = "")

    /** A promo banner, shown where the app displays [display] ("promo", "live", ...) from [startsAt] until [endsIn] (seconds). */
    class Banner(val id: String = "", val display: String = "promo", val link: String = "", val sort: Int = 0, val startsAt: Long = 0, val endsIn: Long = 0)

    /** A drive contest draw in ISO week [week] of this year: its prizes go to the first coupons issued that week, in order. */
    class Draw(val week: Int = 0, val prizes: List<String> = emptyList())

    /** A bonus club level: bets from [from] up to [to] earn [cashBack] (a share, 0.05 = 5%), or once passed a free bet of [freebet]. */
    class Level(val id: String = "", val name: String = "", val from: BigDecimal = BigDecimal.ZERO, val to: BigDecimal = BigDecimal.ZERO, val cashBack: BigDecimal? = null, val freebet: BigDecimal? = null)

    /** The run's promotions; each part may be left out. */
    class Data(
        /** Promo code -> the sum it credits. */
        val promoCodes: Map<String, BigDecimal> = emptyMap(),
        val bonuses: List<Bonus> = emptyList(),
        /** Login -> the user's referral code (a user without one gets one made once). */
        val referralCodes: Map<String, String> = emptyMap(),
        /** What a referral earns, as the referral list words it. */
        val referralBonus: String = "",
        val driveDraws: List<Draw> = emptyList(),
        val banners: List<Banner> = emptyList(),
        /** The logins admitted to the beta test. */
        val betaTesters: List<String> = emptyList(),
        val sbaLevels: List<Level> = emptyList(),
        /** The bonus club member's bets so far. */
        val sbaScores: BigDecimal = BigDecimal.ZERO,
    )

    private val usedCodes = HashSet<Pair<String, String>>()
    private val madeCodes = HashMap<String, String>()
    /** Referral's login -> the login whose code they registered with, and when (seconds). */
    private val referrers = LinkedHashMap<String, Pair<String, Long>>()
    private val driveSince = HashMap<String, Long>()
    private val betaRequests = HashSet<String>()
    /** The levels whose free bet the bonus club member has taken. */
    private val takenFreebets = HashSet<String>()

    init {
        backend.route("/api/actions/regpromocodes/") { body -> mapOf("data" to mapOf("summ" to activate(backend.user(body), body.text("promo")).toPlainString())) }
        backend.route("/api/actions/bonusinfo/") { body -> mapOf("data" to mapOf("rules_html" to backend.url + "bonuses/" + bonus(body.text("bonus_id")).id)) }
        backend.route("/bonuses/", tail = "bonus") { body -> bonus(body.text("bonus")).let { page(it.title, listOf(it.rules)) } }
        backend.route("/api/user/pd_referralcode/") { body -> mapOf("data" to referralCode(backend.user(body).login)) }
        backend.route("/api/user/pd_referrals/") { body -> mapOf("data" to referrals(backend.user(body).login)) }
        // A device's promo code is the referral code of the link opened on it; no link is opened on a device here.
        backend.route("/api/external/refferal/promocode") { mapOf("data" to emptyMap<String, String>()) }
        backend.route("/api/actions/maxdrive/participate/") { body -> driveSince.getOrPut(backend.user(body).login) { now() }; mapOf("data" to mapOf("status" to "ok")) }
        backend.route("/eurocars/api/user/myCoupons") { body -> driveCoupons(backend.user(body), body) }
        backend.route("/eurocars/api/user/myCouponsCount") { body -> driveBets(backend.user(body).login).size }
        backend.route("/eurocars/api/user/results") { body -> driveResults(runCatching { backend.user(body).login }.getOrNull()) }
        backend.route("/api/banners") { mapOf("data" to data.banners.map { banner(it) }) }
        backend.route("/api/mobile/splashscreens") { mapOf("data" to data.banners.filter { it.display == "splash" }.map { splash(it) }) }
        backend.route("/banners/", tail = "image") { body -> BackendStandIn.Content("image/png", Pictures.solid(body.text("image").hashCode())) }
        backend.route("/api/mobile/beta") { body -> body.text("login").let { mapOf("data" to mapOf("requested" to (it in betaRequests), "subscribed" to (it in data.betaTesters))) } }
        backend.route("/api/mobile/beta/subscribe") { body -> betaRequests += body.text("login"); mapOf("success" to true) }
        backend.route("/api/mobile/beta/unsubscribe") { body -> betaRequests -= body.text("login"); mapOf("success" to true, "status" to "ok") }
        backend.route("/sba/levels") { mapOf("levels" to data.sbaLevels.map { level(it) }) }
        backend.route("/sba/cashback") { cashBack() }
        backend.route("/sba/freebet") { body -> takeFreebet(backend.user(body), body.text("coins")) }
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    /** Credits the code's sum to [user], once per user; an unknown or used code is refused. */
    private fun activate(user: BackendStandIn.User, code: String): BigDecimal {
        val sum = data.promoCodes.entries.firstOrNull { it.key.equals(code.trim(), ignoreCase = true) } ?: throw BackendStandIn.Refused(200, 404, "unknown promo code")
        if (!usedCodes.add(user.login to sum.key)) throw BackendStandIn.Refused(200, 409, "the promo code was already used")
        user.balance += sum.value
        return sum.value
    }

    private fun bonus(id: String) = data.bonuses.firstOrNull { it.id.toString() == id } ?: throw BackendStandIn.Refused(200, 404, "no bonus $id")

    private fun referralCode(login: String) = data.referralCodes[login] ?: madeCodes.getOrPut(login) { "R" + (100000 + java.util.Random().nextInt(900000)) }

    /** A new account [login] registered with [promo]: when that is a user's referral code, the account is that user's referral. */
    internal fun register(login: String, promo: String?) {
        val code = promo?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val referrer = (data.referralCodes + madeCodes).entries.firstOrNull { it.value.equals(code, ignoreCase = true) }?.key ?: return
        referrers[login] = referrer to now()
    }

    private fun referrals(login: String) = referrers.entries.filter { it.value.first == login }.mapIndexed { i, (friend, since) ->
        mapOf(
            "id" to i + 1, "create_time" to since.second.toString(), "tel_login" to friend, "bonus_text" to data.referralBonus,
            "bonus_status" to if (backend.betsOf(friend).isEmpty()) "0" else "1",
        )
    }

    /** When [login] joined the drive contest (seconds), if they did. */
    internal fun driveSince(login: String): Long? = driveSince[login]

    private fun driveBets(login: String) = driveSince[login]?.let { since -> backend.betsOf(login).filter { it.timestamp >= since } }.orEmpty()

    /** A page ("page", from 1, of "pageSize") of the user's drive coupons, one per bet since joining; "query" finds a coupon by its number. */
    private fun driveCoupons(user: BackendStandIn.User, body: JsonObject): Any {
        val coupons = driveBets(user.login).map { mapOf("number" to "%06d".format(it.id), "issuedAt" to it.timestamp.toString(), "isWin" to "0") }
            .filter { body.text("query").isEmpty() || it["number"]!!.contains(body.text("query").trim()) }
        val size = body.text("pageSize").toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = body.text("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        return mapOf("coupons" to coupons.drop((page - 1) * size).take(size), "totalPages" to (coupons.size + size - 1) / size, "currentPage" to page)
    }

    private fun week(seconds: Long) = java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR)

    /** The draws: a week's prizes go to its first coupons, once the week is over; [mine] marks the signed-in user's. */
    private fun driveResults(mine: String?): Any {
        val coupons = driveSince.keys.flatMap { login -> driveBets(login).map { login to it } }.sortedBy { it.second.timestamp }
        val current = week(now())
        return mapOf("currentIsoWeekNumber" to current, "weeks" to data.driveDraws.map { draw ->
            val winners = if (draw.week < current) draw.prizes.zip(coupons.filter { week(it.second.timestamp) == draw.week }) else emptyList()
            mapOf(
                "isoWeekNumber" to draw.week, "hasResults" to if (draw.week < current) "1" else "0",
                "results" to winners.mapIndexed { i, (prize, coupon) ->
                    mapOf("number" to "%06d".format(coupon.second.id), "position" to i + 1, "prizeName" to prize, "isMine" to if (coupon.first == mine) "1" else "0")
                },
            )
        })
    }

    private fun banner(banner: Banner) = mapOf(
        "id" to banner.id, "sort" to banner.sort, "type" to "deeplink", "link" to banner.link, "startsAt" to banner.startsAt, "endsIn" to banner.endsIn,
        "displays" to listOf(mapOf("name" to banner.display)), "imagePath" to backend.url + "banners/" + banner.id + ".png",
    )

    /** A banner shown as the start's splash screen: its picture, from [Banner.startsAt] until [Banner.endsIn] (seconds). */
    private fun splash(banner: Banner) = mapOf(
        "id" to banner.id, "img_path" to backend.url + "banners/" + banner.id + ".png", "starts_at" to banner.startsAt.toString(), "ends_in" to banner.endsIn.toString(),
    )

    private fun level(level: Level) = mapOf(
        "id" to level.id, "name" to level.name, "startBetsAmount" to level.from.toPlainString(), "endBetsAmount" to level.to.toPlainString(),
        "cashBack" to level.cashBack?.toPlainString(), "nominal" to level.freebet?.toPlainString(),
    )

    private fun month(plus: Long) = LocalDate.now().withDayOfMonth(1).plusMonths(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli().toString()

    /** The levels with a free bet whose bet range the member's scores have passed. */
    private fun freebetLevels() = data.sbaLevels.filter { it.freebet != null && data.sbaScores >= it.to }

    /** The member's level by their scores, with its cashback until the end of this month, and this month's free bets of the passed levels (active until taken). */
    private fun cashBack(): Any {
        val level = data.sbaLevels.firstOrNull { data.sbaScores >= it.from && data.sbaScores < it.to } ?: data.sbaLevels.lastOrNull()
        return mapOf(
            "level" to level?.id, "scores" to data.sbaScores.toPlainString(),
            "currentCashBack" to level?.cashBack?.let { mapOf("cashBack" to it.toPlainString(), "expiringAt" to month(1)) },
            "freebets" to freebetLevels().map {
                mapOf("levelId" to it.id, "freebets" to listOf(mapOf(
                    "id" to it.id, "isActive" to (it.id !in takenFreebets).toString(), "nominal" to it.freebet!!.toPlainString(),
                    "calculationStart" to month(0), "calculationEnd" to month(1),
                )))
            },
        )
    }

    /** The member takes the free bet of level [id] ("coins"): its value goes to [user]'s balance, once; a level without one to take is refused. */
    private fun takeFreebet(user: BackendStandIn.User, id: String): Any {
        val level = freebetLevels().firstOrNull { it.id == id && it.id !in takenFreebets }
            ?: throw BackendStandIn.Refused(200, 404, "no free bet of level $id", mapOf("error" to "404", "error_message" to "no free bet of level $id"))
        takenFreebets += level.id
        user.balance += level.freebet!!
        return mapOf("success" to "1")
    }

    private fun page(title: String, lines: List<String>) =
        BackendStandIn.Content("text/html; charset=utf-8", ("<html><body><h1>$title</h1>" + lines.joinToString("") { "<p>$it</p>" } + "</body></html>").toByteArray())
}
