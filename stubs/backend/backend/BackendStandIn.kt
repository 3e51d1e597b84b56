// Stand-in for the app's own betting server, which can't be had: a small HTTP server on this
// machine (JDK com.sun.net.httpserver) that answers the API paths the main screen, sports lists,
// search, results, login and betting jobs call, in the JSON shapes the app's DTOs read. Its answers are computed from the
// users and matches a test or run hands it, and it keeps what jobs change: a login opens a
// session, stakes go into that session's coupon, a placed bet lowers the balance and shows in
// the history, a cash-out sells an open bet back, a deposit raises the balance. Codes sent to a
// phone (log in or register by code, password recovery) are kept for lastCode, as the phone's
// owner would read them; codes mailed to an address (set, confirm or change the e-mail) are kept
// for lastEmailCode. It also lists the languages it is given (/api/langs/), keeps the users'
// inboxes (messages, read flags), the match timelines of the statistics widget feed (from the
// events a test gives a match; the ids of the matches that have one) and, standing in for the subscriptions (Galvenor) API's sync
// operations, the customers' topic subscriptions per channel. It keeps the matches each login follows in its
// notifications and what the app stores of each signed-in device (/api/users/store); the main feed's hash is
// that of the feed it answers, so it changes when the feed does. Standing in for the e-mail verifier
// (debounce, GET /v1), it finds an address deliverable only on one of the mail domains it is given. Standing in
// for the admin host, it answers the remote config that the run gives it, with its own URL filled in for each host.
// Standing in for the best-express contest's server (GET /leaderboard), it ranks the day's express bets by odd.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.UUID

class BackendStandIn(
    users: List<User>,
    internal val matches: List<Match>,
    promotions: PromotionsStandIn.Data = PromotionsStandIn.Data(),
    games: GamesStandIn.Data = GamesStandIn.Data(),
    gifs: List<GifsStandIn.Gif> = emptyList(),
) : AutoCloseable {

    class User(
        val login: String,
        var password: String,
        val firstName: String,
        val lastName: String,
        var email: String,
        var balance: BigDecimal,
        val currencyId: Int = 1,
        val phone: String? = null,
        var emailApproved: Boolean = false,
        /** Whether the user has passed the document verification (the run gives it, or an accepted order sets it), which withdrawals need. */
        var verified: Boolean = false,
        /** The level the identification service gave the user ("limited" or "full"), which bets need; none: not identified. */
        val identified: String? = null,
    )

    /**
     * A stake of a match; [type] is its outcome's type as the app reads it ("p"): "П1" the home side wins, "Х" a draw,
     * "П2" the away side wins (the main outcomes, which a match's card shows in its three cells).
     */
    class Stake(val id: String, val name: String, val value: BigDecimal, val type: String? = null)

    class Match(
        val id: Long,
        val name: String,
        val sportId: Int,
        val sportName: String,
        val champId: Int,
        val champName: String,
        val startDate: Long,
        val top: Boolean,
        val stakes: List<Stake>,
        /** The match's id in the statistics widget feed, and what happened in it there. */
        val betRadarId: Long? = null,
        val events: List<Event> = emptyList(),
        /** The final score ("2:1", or with periods "2:1 (1:0, 1:1)") once the match is over; none while it is ahead or in play. */
        val score: String? = null,
        /** The video provider (the app's provider number) that streams the match, if one does. */
        val video: Int? = null,
    ) {
        /** The id the stand-in hands out for [stake] of this match, and the app sends back. */
        fun apid(stake: Stake) = "$id:${stake.id}"
    }

    /** A goal ("score_change") or a card ("yellow_card", "red_card") of the home or away side at [minute], with the player it names. */
    class Event(val minute: Int, val type: String, val home: Boolean, val player: String)

    /** A stake of a match, as the coupon and the bets hold it. */
    data class Pick(val match: Match, val stake: Stake)

    /** [system] is the k of a system bet (every k of its stakes), null for a single or an express. */
    class Bet(val id: Long, val timestamp: Long, val sum: BigDecimal, val odd: BigDecimal, val stakes: List<Pick>, val system: Int? = null) {
        /** What the bet was sold for; null while it is open. */
        var cashOut: BigDecimal? = null
    }

    /** A message in [login]'s inbox, sent at [sent] (seconds); read once its owner opens it. */
    class Message(val id: Long, val login: String, val text: String, val sent: Long, var read: Boolean = false)

    /** A customer's consent to [topic] mails ("Information", "Action") over [channel] ("Sms", "MobilePush", "Email"), as the subscriptions (Galvenor) API keeps it. */
    class Subscription(val login: String, val topic: String, val channel: String, var subscribed: Boolean)

    private val gson = Gson()
    private val users = users.associateByTo(HashMap()) { it.login }
    private val sessions = HashMap<String, User>()
    private val coupons = HashMap<String, LinkedHashMap<String, Pick>>()
    private val bets = HashMap<String, MutableList<Bet>>()
    private var nextBetId = 1L
    private val codes = LinkedHashMap<String, Pair<String, String>>()
    private val codeRandom = java.util.Random()
    private val emailCodes = HashMap<String, String>()
    private val pendingEmails = HashMap<String, String>()

    /** The reviews sent through the feedback form (admin host), in the order they came. */
    val reviews = mutableListOf<JsonObject>()
    private val deviceTokens = HashMap<String, String>()
    private val pushTokens = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The users' inboxes. */
    val messages = ArrayList<Message>()

    /** What the app last stored of each signed-in user's device (/api/users/store: its push token, platform, app version), by login. */
    val profiles = HashMap<String, JsonObject>()

    /** The matches each login follows in its notifications, each with the type of following ("full", "lite", "favorite"). */
    private val matchSubscriptions = HashMap<String, LinkedHashMap<Long, String>>()

    /** The customers' subscriptions. */
    val subscriptions = ArrayList<Subscription>()

    /** The languages the server offers, by server id: what /api/langs/ lists. */
    val languages = LinkedHashMap<Int, String>()

    /** The TVs showing a link code in their QR, each with the login it was linked to (null while pending). */
    val tvs = HashMap<String, String?>()

    /** The mail domains that take mail: the e-mail verifier finds an address on any other domain undeliverable. */
    val mailDomains = HashSet<String>()

    /** The base URL the app's hosts are pointed at, e.g. through the proxy setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /**
     * The remote config that the admin host answers (/api/mobile/settings), as the run gives it: "{backend}" in its
     * texts stands for this server's base URL, "{livechat}" for its live-chat part's (each without the closing slash).
     */
    var config = JsonObject()

    init {
        route("/api/autorize/") { login(it) }
        route("/api/user/info/") { body -> userAccount(user(body), session(body)) }
        route("/api/user/balance/") { body -> data(user(body).balance.toPlainString()) }
        route("/api/user/history/") { body -> history(user(body), body) }
        route("/api/basket/") { body -> basket(session(body)) }
        route("/api/basket/addnodel/") { body -> addToCoupon(body) }
        route("/api/basket/delete/") { body -> removeFromCoupon(body) }
        route("/api/basket/clear/") { body -> session(body).let { coupons.remove(it); basket(it) } }
        route("/api/basket/save/") { body -> placeBet(user(body), coupon(session(body)).values.toList(), body) }
        route("/api/basket/fast/") { body -> placeBet(user(body), stakesOf(body), body) }
        route("/api/user/cashout/get_cashout/") { body -> cashOutOffer(user(body), body) }
        route("/api/user/cashout/") { body -> cashOut(user(body), body) }
        route("/api/user/history/able_to_clear/") { body -> data(mapOf("status" to if (settled(user(body)).isEmpty()) "no" else "ok")) }
        route("/api/user/history/clear/") { body -> user(body).let { bets[it.login]?.removeAll(settled(it)) }; data(mapOf("status" to "ok")) }
        route("/api/topmatches/") { topMatches() }
        route("/api/mobile/main") { mainFeed() }
        route("/api/mobile/main/hash") { mapOf("sections" to mainFeed()["hash"]) }
        route("/api/mobile/main/top") { topOdds() }
        route("/api/mobile/subscriptions/matches") { body -> matchSubscription(body) }
        route("/api/mobile/subscriptions/matches/getall") { body -> data(matchSubscriptions[required(body, "login")].orEmpty().map { (id, type) -> mapOf("type" to type, "match_id" to id.toString()) }) }
        route("/api/mobile/subscriptions/matches/all") { body -> matchSubscriptions.remove(required(body, "login")); data(1) }
        route("/api/mobile/reviews") { body -> required(body, "body"); reviews += body; data(mapOf("id" to reviews.size)) }
        route("/api/mobile/livechat/customer") { body -> data(mapOf("access_token" to liveChatToken(body.text("login"), required(body, "bundle_id")))) }
        route("/api/sportslist/") { sportsList() }
        route("/api/sports/") { body -> sportsWithCounts(body) }
        route("/api/champs/") { body -> champs(body) }
        route("/api/matches/") { body -> champMatches(required(body, "id").toInt(), body) }
        route("/api/search/") { body -> search(body.text("text").orEmpty(), body) }
        route("/api/slice/") { body -> slice(body) }
        route("/api/stakes/") { body -> matchPage(required(body, "id").toLong(), body) }
        route("/api/results/") { body -> results(body) }
        route("/api/match_status/all/") { body -> matchStatuses(body) }
        route("/api/custom_slice/") { body -> data(required(body, "match_ids").trim('[', ']').split(',').mapNotNull { id -> matches.firstOrNull { it.id.toString() == id.trim() } }.map { favouriteCard(it) }) }
        route("/api/matchresult/") { body -> matchResult(required(body, "matchid").toLong()) }
        route("/api/v1/widgets/stat/timeline/events") { body -> timeline(required(body, "betRadarId").toLong()) }
        route("/api/v1/widgets/stat/timeline/ids") { body -> data(matches.filter { it.betRadarId != null && inPlay(it) == (body.text("live") == "true") }.map { it.betRadarId }) }
        route("/api/user/sendcode/send2/") { body -> data(mapOf("message_id" to sendCode(required(body, "phone")))) }
        route("/api/user/authorizebycode/") { body -> authorizeByCode(body) }
        route("/api/user/registrationbycode/") { body -> registerByCode(body) }
        route("/api/user/recover/") { body -> recover(body) }
        route("/api/user/email/set/") { body -> setEmail(user(body), body) }
        route("/api/user/email/verify/") { body -> verifyEmail(user(body), body) }
        route("/api/user/email/change/") { body -> changeEmail(user(body), body) }
        route("/api/user/messages/") { body -> data(inbox(user(body)).filter { (if (it.read) "readed" else "notread") == body.text("type") }.map { mapOf("id" to it.id, "text" to it.text, "add_date" to it.sent.toString()) }) }
        route("/api/user/messages/read/") { body -> inbox(user(body)).single { it.id == required(body, "id").toLong() }.read = true; data("ok") }
        route("/api/user/messages/count/") { body -> inbox(user(body)).let { m -> data(mapOf("readed" to m.count { it.read }, "notread" to m.count { !it.read }, "waiting" to 0)) } }
        route("/v3/operations/sync/") { body -> subscriptionsOperation(body) }
        route("/api/langs/") { data(data(languages.map { (id, name) -> mapOf("id" to id.toString(), "header" to name) })) }
        route("/api/user/recover/checkonlysms/") { body -> checkRecoverySms(body) }
        route("/api/user/recover/checksms/") { body -> changePasswordByRecoverySms(body) }
        route("/api/users/store") { body -> profiles[required(body, "login")] = body; data(1) }
        route("/api/users/logout") { body -> required(body, "login").let { login -> sessions.values.removeAll { it.login == login } }; data(1) }
        route("/api/user/changepassbycode/") { body -> changePasswordByCode(user(body), body) }
        route("/api/favorites/") { body -> favourite(user(body), body) }
        route("/api/favorites/list/") { body -> data(favourites[user(body).login].orEmpty().map { id -> favouriteCard(matches.first { it.id == id }) }) }
        route("/api/user/devicetoken/assign/") { body -> deviceTokens[user(body).login] = required(body, "device_token"); data(mapOf("assigned" to "1")) }
        route("/api/user/devicetoken/getsession/") { body -> data(mapOf("session" to openSession(userByDeviceToken(required(body, "device_token"))))) }
        route("/v1") { body -> required(body, "api"); deliverability(required(body, "email")) }
        route("/api/user/capcha/") { body -> captcha(required(body, "capcha_token")) }
        route("/api/user/settoken/") { body -> pushTokens[required(body, "login")] = required(body, "fcm_token"); data("ok") }
        // Linking a TV: the path is the one the app's user API names for it.
        route(app.network.api.UserApi::class.java.methods.single { it.name == "setTvAuth" }.getAnnotation(retrofit2.http.POST::class.java).value) { body ->
            required(body, "token").let { if (it !in tvs) throw Refused(200, 404, "no TV shows $it"); tvs[it] = user(body).login }
            data(1)
        }
        route("/leaderboard") { body -> leaderboard(body) }
        route("/api/mobile/settings") { gson.fromJson(gson.toJson(config).replace("{backend}", url.trimEnd('/')).replace("{livechat}", liveChat.httpUrl.trimEnd('/')), JsonObject::class.java) }
        server.start()
    }

    /** A deposit that went through the payment provider: raises the balance of [login]. */
    @Synchronized
    fun deposit(login: String, amount: BigDecimal) {
        val user = users.getValue(login)
        user.balance += amount
    }

    fun balance(login: String): BigDecimal = users.getValue(login).balance

    /** The account of [login] as the server keeps it (its password, e-mail, balance), once it exists. */
    @Synchronized
    fun account(login: String): User? = users[login]

    /** The last code sent to [phone] by SMS: what its owner reads on the phone. */
    @Synchronized
    fun lastCode(phone: String): String? = codes.values.lastOrNull { it.first == digits(phone) }?.second

    /** The last code sent to the mailbox [address]: what its owner reads there. */
    @Synchronized
    fun lastEmailCode(address: String): String? = emailCodes[address.lowercase()]

    /** The push (FCM) token that the app last registered for [login]. */
    @Synchronized
    fun pushToken(login: String): String? = pushTokens[login]

    /** A new session of [login], as signing in elsewhere (another device, the website) opens one. */
    @Synchronized
    fun sessionOf(login: String): String = openSession(users.getValue(login))

    /** Whether [session] is still open (not ended by a logout). */
    @Synchronized
    fun isOpen(session: String): Boolean = session in sessions

    /** The device token (quick login) that [login] last assigned. */
    @Synchronized
    fun deviceToken(login: String): String? = deviceTokens[login]

    override fun close() {
        server.stop(0)
        liveChat.close()
    }

    /** [body] replaces the usual error answer, for services that word their refusals otherwise. */
    internal class Refused(val status: Int, val code: Int, message: String, val body: Any? = null) : Exception(message)

    /** With [tail], a longer path is served too and its rest is the body's [tail] field (e.g. an id in the path). */
    internal fun route(path: String, tail: String? = null, answer: (JsonObject) -> Any) {
        server.createContext(path) { exchange ->
            // Each context also receives longer paths; only its exact path is served, unless it takes a tail.
            val rest = exchange.requestURI.path.removePrefix(path.trimEnd('/')).trim('/')
            if (rest.isNotEmpty() && tail == null) return@createContext reply(exchange, 404, error(404, "not found"))
            val bytes = exchange.requestBody.readBytes()
            val text = bytes.toString(Charsets.UTF_8)
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val body = if (type.startsWith("multipart/")) multipart(bytes, type.substringAfter("boundary=")) else if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
            tail?.let { body.addProperty(it, rest) }
            // A GET carries its parameters in the query.
            exchange.requestURI.rawQuery?.split('&')?.forEach { pair ->
                val (key, value) = (pair.split('=', limit = 2) + "").map { java.net.URLDecoder.decode(it, "UTF-8") }
                body.addProperty(key, value)
            }
            // The payment and identification paths send the session in a header, the bonus club's free bet in Authorization.
            (exchange.requestHeaders.getFirst("USER-SESSION") ?: exchange.requestHeaders.getFirst("Authorization"))?.let { if (!body.has("session")) body.addProperty("session", it) }
            try {
                val result = synchronized(this) { answer(body) }
                if (result is Content) send(exchange, 200, result.type, result.bytes) else reply(exchange, 200, result)
            } catch (e: Refused) {
                reply(exchange, e.status, e.body ?: error(e.code, e.message.orEmpty()))
            }
        }
    }

    /** The fields of a multipart/form-data body; a file's content stays byte for byte as ISO-8859-1 text. */
    private fun multipart(bytes: ByteArray, boundary: String): JsonObject {
        val body = JsonObject()
        String(bytes, Charsets.ISO_8859_1).split("--$boundary").forEach { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            body.addProperty(name, if ("filename=" in head) value else String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
        }
        return body
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) = send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** An answer that is no JSON: [bytes] of the content [type] (a picture, a page). */
    internal class Content(val type: String, val bytes: ByteArray)

    private fun data(value: Any?) = mapOf("data" to value)

    private fun error(code: Int, message: String) = mapOf("error" to mapOf("err_code" to code, "err_desc" to message))

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun session(body: JsonObject): String =
        (body.text("session") ?: body.text("sess"))?.takeIf { it in sessions }
            ?: throw Refused(401, 401, "not authorized")

    internal fun user(body: JsonObject): User = sessions.getValue(session(body))

    private val liveChatTokens = HashMap<String, String>()

    /** The live-chat customer token of [login] (one per user; a guest gets a new one each time). */
    private fun liveChatToken(login: String?, bundleId: String): String {
        if (login != null && login !in users) throw Refused(200, 404, "unknown user")
        val token = "lc-$bundleId-" + UUID.randomUUID()
        return if (login == null) token else liveChatTokens.getOrPut(login) { token }
    }

    private fun required(body: JsonObject, name: String): String = body.text(name) ?: throw Refused(200, 400, "no $name")

    /** Online.GetSubscriptionsByLogin lists a customer's subscriptions; Online.EditSubscriptionsByLogin sets one topic (or, without one, every topic) of a channel first. */
    private fun subscriptionsOperation(body: JsonObject): Any {
        val params = body.getAsJsonObject("params")
        val login = params.getAsJsonObject("login").text("login")
        params.getAsJsonArray("subscriptions")?.map { it.asJsonObject }?.forEach { edit ->
            subscriptions.filter { it.login == login && it.channel == edit.text("channel") && (edit.text("mode") ?: it.topic) == it.topic }
                .forEach { it.subscribed = edit.get("subscribed").asBoolean }
        }
        val own = subscriptions.filter { it.login == login }.map { mapOf("topic" to it.topic, "pointOfContact" to it.channel, "isSubscribed" to it.subscribed) }
        return mapOf("status" to "Success", "customer" to mapOf("subscriptions" to own))
    }

    /**
     * Follows a match (the body names its "type"), or, as the DELETE of the same path sends only the login and
     * "match_id" ("11" or "[5,7,9]"), stops following those matches.
     */
    private fun matchSubscription(body: JsonObject): Any {
        val followed = matchSubscriptions.getOrPut(required(body, "login")) { LinkedHashMap() }
        val ids = required(body, "match_id").trim('[', ']').split(',').mapNotNull { it.trim().toLongOrNull() }
        val type = body.text("type") ?: return data(1).also { followed.keys.removeAll(ids.toSet()) }
        ids.forEach { id -> if (matches.none { it.id == id }) throw Refused(200, 400, "no match $id"); followed[id] = type }
        return data(1)
    }

    private fun inbox(user: User) = messages.filter { it.login == user.login }

    private fun digits(phone: String) = phone.filter { it.isDigit() }

    private fun userByPhone(phone: String) = users.values.firstOrNull { it.phone != null && digits(it.phone) == digits(phone) }

    private fun userByDeviceToken(token: String): User =
        deviceTokens.entries.firstOrNull { it.value == token }?.let { users.getValue(it.key) } ?: throw Refused(200, 404, "unknown device token")

    private fun openSession(user: User) = UUID.randomUUID().toString().also { sessions[it] = user }

    /** Sends a new 6-digit code (the length the app's check-code screens take) to [phone]; the answer is the id of that message. */
    internal fun sendCode(phone: String): String {
        if (digits(phone).length < 10) throw Refused(200, 400, "wrong phone")
        val messageId = UUID.randomUUID().toString()
        codes[messageId] = digits(phone) to (100000 + codeRandom.nextInt(900000)).toString()
        return messageId
    }

    /** The code must be the one sent to that phone (under that message id when one is given). */
    internal fun checkCode(phone: String, code: String, messageId: String?) {
        val sent = if (messageId != null) codes[messageId] else codes.values.lastOrNull { it.first == digits(phone) }
        if (sent == null || sent.first != digits(phone) || sent.second != code) throw Refused(200, 403, "wrong code")
    }

    private fun authorizeByCode(body: JsonObject): Any {
        val phone = required(body, "phone")
        checkCode(phone, required(body, "code"), body.text("message_id"))
        val user = userByPhone(phone) ?: throw Refused(200, 404, "user not found")
        return data(mapOf("session" to openSession(user)))
    }

    /** A new account for the phone the code was sent to; its login is the phone's digits. */
    private fun registerByCode(body: JsonObject): Any {
        val phone = required(body, "telnum")
        checkCode(phone, required(body, "code"), body.text("message_id"))
        if (userByPhone(phone) != null) throw Refused(200, 409, "phone already registered")
        val user = User(digits(phone), body.text("pwd").orEmpty(), "", "", body.text("email").orEmpty(), BigDecimal.ZERO,
            body.text("cash")?.toIntOrNull() ?: 1, phone)
        users[user.login] = user
        promotions.register(user.login, body.text("promo"))
        return data(mapOf("user_ssid" to openSession(user)))
    }

    /** Sends a new 4-digit code to the mailbox [address]. */
    private fun mailCode(address: String) {
        if (!address.contains('@')) throw Refused(200, 400, "wrong e-mail")
        emailCodes[address.lowercase()] = (1000 + codeRandom.nextInt(9000)).toString()
    }

    private fun checkMailCode(address: String, code: String?) {
        if (code == null || emailCodes[address.lowercase()] != code) throw Refused(200, 403, "wrong code")
        emailCodes.remove(address.lowercase())
    }

    /** The verifier's verdict: code 5 (deliverable, which the app accepts) or 6 (undeliverable, which it refuses). */
    private fun deliverability(address: String): Any =
        mapOf("success" to "1", "debounce" to mapOf("email" to address, "code" to if (address.substringAfter('@').lowercase() in mailDomains) "5" else "6"))

    /** An address that another account holds is refused with 208, as the app asks about it. */
    private fun freeAddress(user: User, address: String) {
        if (users.values.any { it !== user && it.email.equals(address, ignoreCase = true) }) throw Refused(200, 208, "e-mail already in use")
    }

    /** The new address a step 1 asked for; step 2 sends only the code(s), so it is remembered per login. */
    private fun newAddress(user: User, body: JsonObject): String =
        body.text("email_new") ?: pendingEmails[user.login] ?: throw Refused(200, 400, "no email_new")

    /** Without a code, mails one to the new address; with the code sent there, the address is set and confirmed. */
    private fun setEmail(user: User, body: JsonObject): Any {
        val address = newAddress(user, body)
        freeAddress(user, address)
        val code = body.text("code")
        if (code == null) {
            mailCode(address)
            pendingEmails[user.login] = address
            return data("1")
        }
        checkMailCode(address, code)
        user.email = address
        user.emailApproved = true
        pendingEmails.remove(user.login)
        return data("1")
    }

    /** Confirms the account's own address: without a code one is mailed there. */
    private fun verifyEmail(user: User, body: JsonObject): Any {
        val code = body.text("code")
        if (code == null) {
            mailCode(user.email)
            return data("1")
        }
        checkMailCode(user.email, code)
        user.emailApproved = true
        return data("1")
    }

    /** Without codes, mails one to the old and one to the new address; both codes move the account to the new one. */
    private fun changeEmail(user: User, body: JsonObject): Any {
        val address = newAddress(user, body)
        freeAddress(user, address)
        val codeOld = body.text("code_old")
        val codeNew = body.text("code_new")
        if (codeOld == null && codeNew == null) {
            mailCode(user.email)
            mailCode(address)
            pendingEmails[user.login] = address
            return data("1")
        }
        // Both codes are checked before either is used up, so a wrong one leaves the other valid.
        if (codeOld == null || codeNew == null || emailCodes[user.email.lowercase()] != codeOld) throw Refused(200, 403, "wrong code")
        checkMailCode(address, codeNew)
        checkMailCode(user.email, codeOld)
        user.email = address
        user.emailApproved = true
        pendingEmails.remove(user.login)
        return data("1")
    }

    /** Password recovery: sends a code to the phone ("data") of a known user; with a captcha's token, only once its text is typed right. */
    private fun recover(body: JsonObject): Any {
        val phone = required(body, "data")
        body.text("capcha_token")?.let { token -> if (captchas.remove(token) != body.text("capcha_code")?.trim()) throw Refused(200, 403, "wrong captcha") }
        userByPhone(phone) ?: throw Refused(200, 404, "user not found")
        return data(sendCode(phone))
    }

    private val captchas = HashMap<String, String>()

    /** A new captcha for the app's [token]: a picture of five digits, whose text the recovery call then checks. */
    private fun captcha(token: String): Content {
        val text = (10000 + codeRandom.nextInt(90000)).toString()
        captchas[token] = text
        lastCaptcha = text
        return Content("image/png", Pictures.digits(text))
    }

    /** The text of the last captcha picture: what the user reads on the screen. */
    @get:Synchronized
    var lastCaptcha: String? = null
        private set

    private fun checkRecoverySms(body: JsonObject): Any {
        checkCode(required(body, "phone"), required(body, "smscode"), null)
        return data(mapOf("success" to true, "status" to 1, "sms_code" to required(body, "smscode")))
    }

    private fun changePasswordByRecoverySms(body: JsonObject): Any {
        val phone = required(body, "phone")
        checkCode(phone, required(body, "smscode"), null)
        val password = required(body, "pass")
        if (password != body.text("passre")) throw Refused(200, 400, "passwords differ")
        val user = userByPhone(phone) ?: throw Refused(200, 404, "user not found")
        user.password = password
        codes.values.removeAll { it.first == digits(phone) }
        return data(1)
    }

    /** A signed-in user's new password, with the code sent to their own phone. */
    private fun changePasswordByCode(user: User, body: JsonObject): Any {
        val phone = required(body, "telnum")
        if (user.phone == null || digits(user.phone) != digits(phone)) throw Refused(200, 403, "not this user's phone")
        checkCode(phone, required(body, "code"), body.text("message_id"))
        user.password = required(body, "new_password")
        codes.values.removeAll { it.first == digits(phone) }
        return data(1)
    }

    private fun coupon(session: String) = coupons.getOrPut(session) { LinkedHashMap() }

    /** The login field takes a login, the user's phone (the phone login) or e-mail (the new auth flow's login tab). */
    private fun login(body: JsonObject): Any {
        val login = body.text("login").orEmpty()
        val user = (users[login] ?: userByPhone(login) ?: users.values.firstOrNull { it.email.isNotEmpty() && it.email.equals(login.trim(), ignoreCase = true) })
            ?.takeIf { it.password == body.text("passw") }
            ?: throw Refused(200, 100, "wrong login or password")
        val session = UUID.randomUUID().toString()
        sessions[session] = user
        return userAccount(user, session)
    }

    private fun userAccount(user: User, session: String? = null) = data(
        mapOf(
            "session" to session,
            "t" to user.phone,
            "fn" to user.firstName,
            "ln" to user.lastName,
            "l" to user.login,
            "e" to user.email,
            "email_approve" to if (user.emailApproved) "1" else "0",
            "verified" to if (user.verified) "1" else "0",
            "curid" to user.currencyId,
            "maxdrive" to promotions.driveSince(user.login)?.toString(),
        )
    )

    /** The stakes of "coefs_ids", each named by the id the stand-in hands out ("<match>:<stake>"). */
    private fun stakesOf(body: JsonObject): List<Pick> {
        // The app sends [["stake id","market data","live"], ...]; plain lists are comma-separated ids.
        val text = body.text("coefs_ids").orEmpty().trim()
        val ids = if (text.startsWith("[")) gson.fromJson(text, JsonArray::class.java).map { it.asJsonArray[0].asString }
        else text.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return ids.map { id ->
            val match = matches.firstOrNull { it.id.toString() == id.substringBefore(':') }
            match?.stakes?.firstOrNull { it.id == id.substringAfter(':', "") }?.let { Pick(match, it) } ?: throw Refused(200, 3, "no stake $id")
        }
    }

    private fun addToCoupon(body: JsonObject): Any {
        val session = session(body)
        stakesOf(body).forEach { coupon(session)[it.match.apid(it.stake)] = it }
        return basket(session)
    }

    private fun removeFromCoupon(body: JsonObject): Any {
        val session = session(body)
        stakesOf(body).forEach { coupon(session).remove(it.match.apid(it.stake)) }
        return basket(session)
    }

    private fun basket(session: String) = data(
        mapOf(
            "stakes_list" to coupon(session).mapValues { (_, pick) ->
                val (match, stake) = pick.match to pick.stake
                mapOf(
                    "id" to stake.id,
                    "value" to stake.value.toPlainString(),
                    "event_name" to stake.name,
                    "matchid" to match.id,
                    "matchname" to match.name,
                    "spid" to match.sportId,
                    "sportname" to match.sportName,
                    "champid" to match.champId.toString(),
                    "champname" to match.champName,
                )
            },
        )
    )

    /**
     * The best-express contest's leaderboard of a day (day, month name and year, as the app sends them): each user's
     * express bet placed that day with the highest odd, highest first; "self" marks the one of the session's user.
     */
    private fun leaderboard(body: JsonObject): Any {
        val day = java.time.LocalDate.of(required(body, "year").toInt(), java.time.Month.valueOf(required(body, "month")), required(body, "day").toInt())
        val self = body.text("session")?.let { sessions[it]?.login }
        fun Bet.day() = java.time.Instant.ofEpochSecond(timestamp).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        return bets.mapNotNull { (login, list) -> list.filter { it.stakes.size > 1 && it.system == null && it.day() == day }.maxByOrNull { it.odd }?.let { login to it } }
            .sortedByDescending { it.second.odd }
            .mapIndexed { index, (login, bet) ->
                mapOf(
                    "position" to index + 1, "login" to login, "coefficient" to bet.odd.toPlainString(), "self" to if (login == self) "1" else "0",
                    "couponData" to bet.stakes.map { (match, stake) ->
                        mapOf("sport_id" to match.sportId, "sport" to match.sportName, "champ_id" to match.champId, "champ" to match.champName,
                            "match_id" to match.id, "match" to match.name, "event" to stake.name, "coef" to stake.value.toPlainString(), "result" to 0)
                    },
                )
            }
    }

    /**
     * A single or express bet: the odd is the product of the stakes' odds. A system k of n (bet_type 3, system_type
     * "k.n") splits the sum over every k of its stakes: its odd is the mean of their products. The sum leaves the balance.
     */
    private fun placeBet(user: User, stakes: List<Pick>, body: JsonObject): Any {
        val sum = body.text("sum")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw Refused(200, 1, "wrong sum")
        if (stakes.isEmpty()) throw Refused(200, 3, "coupon is empty")
        if (sum > user.balance) throw Refused(200, 2, "not enough money")
        val system = body.text("system_type")?.takeIf { body.text("bet_type") == "3" }?.substringBefore('.')?.toIntOrNull()
        if (system != null && system !in 1 until stakes.size) throw Refused(200, 4, "no such system")
        fun products(from: Int, k: Int): List<BigDecimal> =
            if (k == 0) listOf(BigDecimal.ONE) else (from..stakes.size - k).flatMap { i -> products(i + 1, k - 1).map { it * stakes[i].stake.value } }
        val odd = if (system == null) stakes.fold(BigDecimal.ONE) { acc, pick -> acc * pick.stake.value }
        else products(0, system).let { all -> all.fold(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal(all.size), 4, java.math.RoundingMode.HALF_UP) }
        val bet = Bet(nextBetId++, System.currentTimeMillis() / 1000, sum, odd, stakes, system)
        user.balance -= sum
        bets.getOrPut(user.login) { mutableListOf() }.add(bet)
        sessions.filterValues { it === user }.keys.forEach { coupons.remove(it) }
        return mapOf(
            "data" to bet.id.toString(),
            "ids" to listOf(bet.id.toString()),
            "details" to listOf(mapOf("odd" to odd.toPlainString())),
        )
    }

    /**
     * The user's bets, newest first, as the "filter" asks (five flags: "11111" all, "01000" not played yet, "00100" won,
     * "00010" lost): the matches never end here, so an open bet is one not played yet and a sold one is in the whole list only.
     */
    private fun history(user: User, body: JsonObject): Any {
        val filter = body.text("filter") ?: "11111"
        val list = bets[user.login].orEmpty().asReversed().filter { if (it.cashOut == null) filter.getOrNull(1) == '1' else '0' !in filter }
        return data(
            mapOf(
                "count" to list.size,
                "bet_list" to list.map { bet ->
                    mapOf(
                        "bet_id" to bet.id,
                        "true_bet_id" to bet.id,
                        "bet_timestamp" to bet.timestamp.toString(),
                        "total_bet" to bet.sum.toPlainString(),
                        "pay_sum" to (bet.cashOut ?: bet.sum * bet.odd).toPlainString(),
                        "btype" to if (bet.system != null) 3 else if (bet.stakes.size == 1) 1 else 2,
                        "type_name" to if (bet.system != null) "System" else if (bet.stakes.size == 1) "Single" else "Express",
                        "sys_size" to bet.system, "sys_count" to bet.stakes.size,
                        "bet_status" to "0",
                        "cashout_allowed" to if (bet.cashOut == null) 1 else 0,
                        "calc_cashout_sum" to bet.cashOut?.toPlainString(),
                        "events" to bet.stakes.map { (match, stake) ->
                            mapOf(
                                "eventid" to stake.id, "eventname" to stake.name, "value" to stake.value.toPlainString(),
                                "matchid" to match.id, "matchname" to match.name, "champname" to match.champName,
                                "sport_id" to match.sportId, "mdttm" to match.startDate.toString(), "result" to 0,
                            )
                        },
                    )
                },
            )
        )
    }

    private fun openBet(user: User, body: JsonObject): Bet =
        bets[user.login].orEmpty().firstOrNull { it.id.toString() == body.text("bet_id") && it.cashOut == null }
            ?: throw Refused(200, 406, "the bet can't be cashed out")

    /** The matches don't move here, so an open bet can be sold back for its stake. */
    private fun cashOutPrice(bet: Bet): BigDecimal = bet.sum

    private fun cashOutOffer(user: User, body: JsonObject): Any =
        data(mapOf("divider" to "1", "co_real" to cashOutPrice(openBet(user, body)).toPlainString()))

    /** Sells the bet at the offered price: the price goes to the balance and the bet is settled. */
    private fun cashOut(user: User, body: JsonObject): Any {
        val bet = openBet(user, body)
        val price = cashOutPrice(bet)
        if (body.text("amount")?.toBigDecimalOrNull()?.compareTo(price) != 0) throw Refused(200, 406, "the cash-out price has changed")
        bet.cashOut = price
        user.balance += price
        return data("ok")
    }

    private fun settled(user: User): List<Bet> = bets[user.login].orEmpty().filter { it.cashOut != null }

    /** Top matches as sport id -> championship id -> match id -> {matchid}. */
    private fun topMatches() = data(
        matches.filter { it.top }.groupBy { it.sportId.toString() }.mapValues { (_, bySport) ->
            bySport.groupBy { it.champId.toString() }.mapValues { (_, byChamp) ->
                byChamp.associate { it.id.toString() to mapOf("matchid" to it.id.toString()) }
            }
        }
    )

    /** Sports in the order the data first names them ("o"); the list itself is by sport id. */
    private fun sportsList() = data(
        matches.map { it.sportId }.distinct().withIndex()
            .sortedBy { it.value }
            .map { (order, sportId) -> mapOf("i" to sportId, "n" to matches.first { it.sportId == sportId }.sportName, "o" to order) }
    )

    /** A match is over once the data gives its final score. */
    internal fun finished(match: Match) = match.score != null

    private fun inPlay(match: Match) = !finished(match) && match.startDate <= System.currentTimeMillis() / 1000

    /** A match is live from its start until it is over; "live" 1 asks for those, 0 for the ones still ahead. */
    private fun liveMatches(body: JsonObject): List<Match> {
        val now = System.currentTimeMillis() / 1000
        // "time": the line's matches that start within that many hours (0 or none: all of them).
        val hours = body.text("time")?.toLongOrNull()?.takeIf { it > 0 }
        return matches.filter { !finished(it) && (it.startDate <= now) == (body.text("live") == "1") && (hours == null || it.startDate <= now + hours * 3600) }
    }

    /** The match state the app reads: a live match is open (2), a line match is open at 0. */
    private fun state(body: JsonObject) = if (body.text("live") == "1") "2" else "0"

    /** The sports that have matches in the asked part (live or line), with how many ("c"). */
    private fun sportsWithCounts(body: JsonObject) = data(
        liveMatches(body).groupBy { it.sportId }.map { (sportId, list) -> mapOf("id" to sportId, "n" to list.first().sportName, "c" to list.size) }
    )

    /** The championships of "sport_id" in the asked part: "com" is their sport, "cm" their number of matches. */
    private fun champs(body: JsonObject) = data(
        liveMatches(body).filter { it.sportId.toString() == body.text("sport_id") }.groupBy { it.champId }.map { (champId, list) ->
            mapOf("rid" to champId.toString(), "n" to list.first().champName, "com" to list.first().sportName, "cm" to list.size.toString())
        }
    )


    /** A championship with its matches of the asked part (live or line) by start, each with its stakes. */
    private fun champMatches(champId: Int, body: JsonObject): Any {
        val first = matches.firstOrNull { it.champId == champId } ?: throw Refused(200, 404, "no championship $champId")
        val list = liveMatches(body).filter { it.champId == champId }.sortedBy { it.startDate }
        return data(
            mapOf(
                "id" to champId.toString(), "n" to first.champName, "sid" to first.sportId,
                "it" to list.map { match ->
                    val (c1, c2) = competitors(match)
                    mapOf(
                        "id" to match.id, "n" to match.name, "t" to start(match, body), "c1" to c1, "c2" to c2, "ms" to state(body), "b" to (match.betRadarId ?: 0).toString(),
                        "it" to match.stakes.map { mapOf("apid" to match.apid(it), "ma" to it.id, "id" to it.id, "n" to it.name, "v" to it.value.toPlainString(), "p" to it.type) },
                    )
                },
            )
        )
    }

    /**
     * The slice: the matches of the asked part (live or line) by championship, each with its stakes ("apid" = match:stake, "p" the type);
     * "sport_id" narrows them to one sport and "match_ids" ("[11,12]") to those matches.
     */
    private fun slice(body: JsonObject): Any {
        val ids = body.text("match_ids")?.trim('[', ']')?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        val list = liveMatches(body).filter { (body.text("sport_id")?.let { id -> it.sportId.toString() == id } ?: true) && (ids == null || it.id in ids) }
        return data(
            list.groupBy { it.champId }.map { (champId, inChamp) ->
                mapOf(
                    "id" to champId.toString(), "sid" to inChamp.first().sportId, "sn" to inChamp.first().sportName, "cn" to inChamp.first().champName,
                    "it" to inChamp.map { match ->
                        val (c1, c2) = competitors(match)
                        mapOf(
                            "id" to match.id, "n" to match.name, "t" to start(match, body), "c1" to c1, "c2" to c2, "ms" to state(body),
                            "it" to match.stakes.map { mapOf("apid" to match.apid(it), "id" to it.id, "v" to it.value.toPlainString(), "n" to it.name, "p" to it.type) },
                        )
                    },
                )
            }
        )
    }

    /** A match's page: its teams, start, championship and its stakes as one market group; a finished match has none (its result is /api/matchresult/). */
    private fun matchPage(id: Long, body: JsonObject): Any {
        // The live page ("live" 1) holds the started matches, the line page the others.
        val match = matches.firstOrNull { it.id == id && !finished(it) && inPlay(it) == (body.text("live") == "1") } ?: throw Refused(200, 404, "no match $id")
        val (c1, c2) = competitors(match)
        return data(
            mapOf(
                "id" to match.id.toString(), "sport_id" to match.sportId.toString(), "sn" to match.sportName, "champid" to match.champId.toString(),
                "cn" to match.champName, "n" to match.name, "t" to start(match, body), "c1" to c1, "c2" to c2, "bl" to "1", "b" to (match.betRadarId ?: 0).toString(),
                "it" to listOf(mapOf("id" to "1", "n" to "Result", "ec" to match.stakes.size.toString(), "i" to match.stakes.map {
                    mapOf("id" to it.id, "apid" to match.apid(it), "n" to it.name, "v" to it.value.toPlainString(), "p" to it.type)
                })),
            )
        )
    }

    private val favourites = HashMap<String, LinkedHashSet<Long>>()

    /** "add" or "remove" the match of "match_id" (or of each id in "fav_ids") in the user's favourites, or "clearAll" of them. */
    private fun favourite(user: User, body: JsonObject): Any {
        val ids = favourites.getOrPut(user.login) { LinkedHashSet() }
        val given = (listOfNotNull(body.text("match_id")) + body.text("fav_ids").orEmpty().split(',')).filter { it.isNotBlank() }.map { it.toLong() }
        when (required(body, "action")) {
            "add" -> ids += given.onEach { id -> if (matches.none { it.id == id }) throw Refused(200, 400, "no match $id") }
            "remove" -> ids -= given.toSet()
            "clearAll" -> ids.clear()
            else -> throw Refused(200, 400, "unknown action")
        }
        return data(mapOf("status" to "1"))
    }

    /** A match's card (favourites, the slice of given matches): teams, start, sport, championship and its stakes; live once started, results once over. */
    private fun favouriteCard(match: Match): Any {
        val (c1, c2) = competitors(match)
        val status = if (finished(match)) "results" else if (match.startDate <= System.currentTimeMillis() / 1000) "live" else "line"
        return mapOf(
            "id" to match.id, "status" to status, "ms" to "1", "lr" to mapOf("cN1" to c1, "cN2" to c2, "t" to match.score),
            "n" to match.name, "c1" to c1, "c2" to c2, "t" to match.startDate.toString(), "sid" to match.sportId.toString(), "sm" to match.sportName,
            "ci" to match.champId.toString(), "cm" to match.champName,
            "it" to match.stakes.map { mapOf("apid" to match.apid(it), "id" to it.id, "n" to it.name, "v" to it.value.toPlainString()) },
        )
    }

    private fun competitors(match: Match) = match.name.split(" - ", limit = 2).let { it.first() to it.getOrElse(1) { "" } }

    /** [match]'s start as an answer to a request with the app's "time_shift" (minutes), which the app takes off again. */
    private fun start(match: Match, body: JsonObject) = (match.startDate + (body.text("time_shift")?.toLongOrNull() ?: 0) * 60).toString()

    /** Matches whose name, championship or sport holds the text, case aside, each with its start ("ut"). */
    private fun search(text: String, body: JsonObject): Any = data(
        mapOf(
            "search" to matches.filter { match ->
                text.isNotBlank() && listOf(match.name, match.champName, match.sportName).any { it.contains(text.trim(), ignoreCase = true) }
            }.map { mapOf("m" to it.name, "mid" to it.id, "c" to it.champName, "sport_id" to it.sportId, "s" to it.sportName, "ut" to start(it, body)) },
        )
    )

    /**
     * The finished matches of the day "date" (yyyy-MM-dd, this machine's time zone) by championship, each named in "h" with
     * its final score in "it.main"; an "id" other than 0 narrows them to one sport.
     */
    private fun results(body: JsonObject): Any {
        val sportId = body.text("id")?.toIntOrNull()?.takeIf { it != 0 }
        val day = body.text("date")?.let(java.time.LocalDate::parse)
        val finished = matches.filter { match ->
            finished(match) && (sportId == null || match.sportId == sportId) &&
                (day == null || java.time.Instant.ofEpochSecond(match.startDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate() == day)
        }
        return data(
            finished.groupBy { it.champId }.map { (_, list) ->
                mapOf(
                    "h" to list.first().champName,
                    "rs" to list.map { match ->
                        val (c1, c2) = competitors(match)
                        mapOf("id" to match.id, "timestamp" to start(match, body), "h" to match.name, "it" to mapOf("main" to match.score), "c1" to c1, "c2" to c2)
                    },
                )
            }
        )
    }

    /** The state of each match of "match_ids" ("[11,12]" or "11,12"): line before its start, live in play, results once over. */
    private fun matchStatuses(body: JsonObject) = data(
        required(body, "match_ids").trim('[', ']').split(',').mapNotNull { id -> matches.firstOrNull { it.id.toString() == id.trim() } }.map { match ->
            val type = when {
                finished(match) -> "results"
                match.startDate <= System.currentTimeMillis() / 1000 -> "live"
                else -> "line"
            }
            mapOf("spid" to match.sportId.toString(), "matchid" to match.id.toString(), "type" to type)
        }
    )

    /** A finished match's result: its date, teams, championship and sport, with its final score as the main line. */
    private fun matchResult(id: Long): Any {
        val match = matches.firstOrNull { it.id == id && finished(it) } ?: throw Refused(200, 404, "no result of match $id")
        val (c1, c2) = competitors(match)
        val start = java.time.Instant.ofEpochSecond(match.startDate).atZone(java.time.ZoneId.systemDefault())
        return data(
            listOf(
                mapOf(
                    "dt" to start.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")), "tm" to start.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")),
                    "match_id" to match.id, "sport_id" to match.sportId.toString(), "sport_name" to match.sportName, "c" to match.champName,
                    "cN1" to c1, "cN2" to c2, "matchname" to match.name, "t" to match.score, "m" to "1",
                ),
            )
        )
    }

    /** A match's timeline in the statistics widget feed: its start, its events by minute (a goal with the score it makes), its end once finished (as in the results). */
    private fun timeline(betRadarId: Long): Any {
        val match = matches.firstOrNull { it.betRadarId == betRadarId } ?: throw Refused(404, 404, "no timeline $betRadarId")
        val (c1, c2) = competitors(match)
        val goals = intArrayOf(0, 0)
        val events = match.events.sortedBy { it.minute }.mapIndexed { i, event ->
            val goal = event.type == "score_change"
            if (goal) goals[if (event.home) 0 else 1]++
            mapOf(
                "id" to "${match.id}-$i", "type" to event.type, "competitor" to if (event.home) "home" else "away", "sportEventTime" to event.minute.toString(),
                "players" to listOf(mapOf("id" to event.player, "name" to event.player, "type" to if (goal) "scorer" else null)),
                "score" to if (goal) mapOf("home" to goals[0].toString(), "away" to goals[1].toString()) else null,
            )
        }
        val end = if (match.startDate + 7200 < System.currentTimeMillis() / 1000) listOf(mapOf("id" to "${match.id}-end", "type" to "match_ended")) else emptyList()
        return mapOf(
            "competitorHome" to mapOf("id" to "${match.id}-home", "name" to c1), "competitorAway" to mapOf("id" to "${match.id}-away", "name" to c2),
            "timeline" to listOf(mapOf("id" to "${match.id}-start", "type" to "match_started")) + events + end,
        )
    }

    /** The main feed: one section per sport that has matches, its items the matches by start. */
    private fun mainFeed(): Map<String, Any> {
        val sections = matches.groupBy { it.sportId }.entries.mapIndexed { index, (sportId, list) ->
            mapOf(
                "id" to sportId.toString(),
                "type" to "sport",
                "title" to list.first().sportName,
                "weight" to index,
                "data" to list.sortedBy { it.startDate }.mapIndexed { i, match ->
                    mapOf("id" to match.id.toString(), "title" to match.name, "weight" to i, "link" to "match/${match.id}")
                },
            )
        }
        // The top matches are the external section: the app loads them from its endpoint as an odds list.
        val top = if (matches.none { it.top }) emptyList() else listOf(
            mapOf("id" to "top", "type" to "top", "title" to "Top", "weight" to sections.size, "external" to "1", "refresh" to "30000", "endpoint" to "/api/mobile/main/top"),
        )
        return mapOf("hash" to sections.hashCode().toString(), "data" to sections + top)
    }

    /** The top matches as the main screen's odds list ("v" the odd, "p" the stake's type, "weight" the start). */
    private fun topOdds() = data(
        matches.filter { it.top }.map { match ->
            val (c1, c2) = competitors(match)
            mapOf(
                "id" to match.id.toString(), "name" to match.name, "sport_id" to match.sportId, "sport_name" to match.sportName,
                "champ_id" to match.champId.toString(), "champ_name" to match.champName, "c1" to c1, "c2" to c2,
                "is_live" to if (match.startDate <= System.currentTimeMillis() / 1000 && !finished(match)) "1" else "0", "ms" to "0",
                "starts_t" to match.startDate.toString(), "weight" to match.startDate,
                "odds" to match.stakes.map { mapOf("apid" to match.apid(it), "ma" to it.id, "n" to it.name, "p" to it.type, "v" to it.value.toPlainString()) },
            )
        }
    )

    /** An HTML page under [prefix] (GET shows it, POST submits its form): the answer is status and body. */
    internal fun page(prefix: String, answer: (String, Boolean) -> Pair<Int, String>) {
        server.createContext(prefix) { exchange ->
            val (status, html) = synchronized(this) { answer(exchange.requestURI.path, exchange.requestMethod == "POST") }
            val bytes = html.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** The deposit, withdrawal and identification services (PaymentsStandIn). */
    val payments = PaymentsStandIn(this)

    /** Promo codes, bonuses, referral programme, drive contest, banners, beta test and bonus club (PromotionsStandIn). */
    val promotions = PromotionsStandIn(this, promotions)

    /** The games lobbies and the live video list (GamesStandIn). */
    val games = GamesStandIn(this, games)

    /** The GIFs of a shared bet's picture (GifsStandIn). */
    val gifs = GifsStandIn(this, gifs)

    /** The live-chat vendor's customer server (LiveChatStandIn). */
    val liveChat = LiveChatStandIn()

    internal fun betsOf(login: String): List<Bet> = bets[login].orEmpty()
}

/** What a run hands the stand-in: a JSON file of {"users": [...], "matches": [...], "promotions": {...}, "games": {...}, "gifs": [...], "config": {...}}. */
class BackendData(
    val users: List<BackendStandIn.User>,
    val matches: List<BackendStandIn.Match>,
    val config: JsonObject?,
    val promotions: PromotionsStandIn.Data? = null,
    val games: GamesStandIn.Data? = null,
    val languages: Map<Int, String>? = null,
    val gifs: List<GifsStandIn.Gif>? = null,
) {
    /** The stand-in started with this data. */
    fun start() = BackendStandIn(users, matches, promotions ?: PromotionsStandIn.Data(), games ?: GamesStandIn.Data(), gifs.orEmpty()).also { backend ->
        config?.let { backend.config = it }
        languages?.let { backend.languages += it }
        users.forEach { user -> user.identified?.let { backend.payments.identify(user.login, it) } }
    }

    companion object {
        /** A match of the file may give its start relative to the read ("startsIn", seconds; below 0: it has started) instead of a "startDate". */
        fun read(file: java.io.File): BackendData {
            val json = Gson().fromJson(file.readText(), JsonObject::class.java)
            val now = System.currentTimeMillis() / 1000
            json.getAsJsonArray("matches")?.map { it.asJsonObject }?.filter { it.has("startsIn") }?.forEach { it.addProperty("startDate", now + it["startsIn"].asLong) }
            return Gson().fromJson(json, BackendData::class.java)
        }
    }
}

/** Starts the stand-in with the data of the JSON file named first, and prints its URL. */
fun main(args: Array<String>) {
    println(BackendData.read(java.io.File(args[0])).start().url)
}
