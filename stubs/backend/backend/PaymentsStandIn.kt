// Stand-in for the payment and identification services behind the app's server (the quatelix
// /v1/zalvovik/... paths), which can't be had; part of the backend stand-in. Deposit and
// withdrawal channels carry their limits and fee; a request opens a payment page that this
// machine serves (GET /pay/<id>), and paying on it moves the money: a deposit raises the balance,
// a withdrawal lowers it; the main server's money history (/api/user/inout/) lists what moved, and a
// withdrawal still in processing may be taken back (/api/user/inout/back/). No real
// payment or identity service is called. Identification answers
// "not identified" with the phone unconfirmed; orders are taken and stay in processing, and only
// a test's own call to identify() sets a level. A fast identification order needs the birth date,
// which the user info then answers. Confirming the phone sends a code to the user's
// phone (read with lastCode) and approves the phone once that code comes back. A user whom a
// test's call to needsRePrepare() drops from the service is not found there until personal data
// is re-entered (re-prepare) with the current offer and agreement accepted. The INN search
// (/inn/), and the FNS search the app falls back on (GET inn), find a taxpayer that a test registered by name, birth date and passport; a passport
// order (smev-ident) is taken only with the passport holder's INN, or with a SNILS instead. The
// document-verification host (verify/orders) takes an order with the form's fields and the two
// passport pages (multipart) and keeps them; the order is in processing while both pages are
// pictures (PNG or JPEG) and failed otherwise, until a test's call to acceptDocuments() approves
// it and verifies its user; a user has one open order at a time.
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentsStandIn internal constructor(private val backend: BackendStandIn) {

    /** A payment channel with its limits and its fee in percent of the amount. */
    class Channel(val name: String, val min: BigDecimal, val max: BigDecimal, val feePercent: BigDecimal = BigDecimal.ZERO)

    private class Order(val id: Int, val user: BackendStandIn.User, val deposit: Boolean, val amount: BigDecimal, val fee: BigDecimal, val successUrl: String?, val channel: String, var state: String = "processing") {
        val time = System.currentTimeMillis() / 1000
    }

    private val channels = hashMapOf(
        true to listOf(Channel("CARD", BigDecimal("100"), BigDecimal("100000")), Channel("SBP", BigDecimal("10"), BigDecimal("50000"))),
        false to listOf(Channel("CARD", BigDecimal("100"), BigDecimal("50000"), BigDecimal("2"))),
    )
    private val orders = ArrayList<Order>()
    private val identLevels = HashMap<String, String>()
    /** The method of each user's identification order, by login. */
    private val identOrders = HashMap<String, String>()
    /** The birth date (yyyy-MM-dd) that each user's fast identification order gave, by login. */
    private val birthDates = HashMap<String, String>()
    private val approvedPhones = HashSet<String>()
    private val unprepared = HashSet<String>()
    /** The offer and the personal data agreement, each with its current version. */
    private val docs = mapOf("offer" to "3", "agreement" to "2")

    /** The channels offered for deposits ([deposit] true) or withdrawals. */
    fun channels(deposit: Boolean, list: List<Channel>) = synchronized(backend) {
        channels[deposit] = list
    }

    /** A taxpayer as the tax records hold them; [passport] is series and number together. */
    class Taxpayer(val lastName: String, val firstName: String, val patronymic: String, val birthDate: String, val passport: String, val inn: String)

    private val taxpayers = ArrayList<Taxpayer>()

    fun taxpayer(taxpayer: Taxpayer) = synchronized(backend) {
        taxpayers += taxpayer
    }

    /** The identity check came back for [login]: "limited" (simple) or "full". */
    fun identify(login: String, level: String) = synchronized(backend) {
        identLevels[login] = level
    }

    /** The identification service has lost [login]'s personal data: it has to be re-entered. */
    fun needsRePrepare(login: String) = synchronized(backend) {
        unprepared += login
    }

    /** A document verification order: the form's fields and the uploaded pages, by part name. */
    class Verification(val id: String, val fields: Map<String, String>, val pages: Map<String, ByteArray>) {
        internal var accepted = false
        val status get() = if (accepted) "approved" else if (pages.values.all { it.isPicture() }) "processing" else "failed"
    }

    /** The verification team accepts the documents of order [id] (in processing): its user (userId) is verified. */
    fun acceptDocuments(id: String) = synchronized(backend) {
        val order = verifications.single { it.id == id && it.status == "processing" }
        order.accepted = true
        backend.account(order.fields.getValue("userId"))!!.verified = true
    }

    /** The document verification orders, in the order they came. */
    val verifications = ArrayList<Verification>()

    init {
        backend.route("/verify/orders", tail = "orderPhone") { body -> if (body.text("orderPhone").isEmpty()) verify(body) else verificationOf(body.text("orderPhone")) }
        for ((deposit, name) in listOf(true to "deposit", false to "withdraw")) {
            backend.route("/v1/zalvovik/payment/$name/channels") { body -> channelsOf(deposit, body) }
            backend.route("/v1/zalvovik/payment/$name/fee") { body -> fees(deposit, body) }
            backend.route("/v1/zalvovik/payment/$name/request") { body -> request(deposit, body) }
        }
        backend.route("/v1/zalvovik/payment/withdraw/transaction_history") { body -> history(body) }
        backend.route("/api/user/inout/") { body -> inOut(backend.user(body), body.get("offset")?.asInt ?: 0) }
        backend.route("/api/user/inout/back/") { body -> mapOf("data" to mapOf("response" to cancel(backend.user(body), body.get("id")?.asString))) }
        backend.page("/pay/") { path, post -> payPage(path.substringAfterLast('/').toIntOrNull(), post) }
        val ident = "/v1/zalvovik/identification"
        backend.route("$ident/user-info") { body -> userInfo(backend.user(body)) }
        backend.route("$ident/get-ecups-docs") { mapOf("data" to docs.mapValues { (name, version) -> mapOf("version" to version, "title" to name, "link" to backend.url + "docs/$name") }) }
        backend.route("$ident/re-prepare") { body -> rePrepare(backend.user(body), body) }
        backend.route("$ident/bind-result") { body -> mapOf("method" to identOrders[backend.user(body).login], "errors" to emptyList<Any>()) }
        backend.route("$ident/check-fast-ident") { body -> backend.user(body); mapOf("isPspIdentificationExist" to "false") }
        backend.route("$ident/check-notification") { body -> backend.user(body); mapOf("status" to "ok") }
        for ((order, method) in listOf("fast-ident" to "i_fast", "smev-ident" to "i_smev_simple", "esia-full-ident" to "i_esia_full_form")) {
            backend.route("$ident/$order") { body ->
                val login = backend.user(body).login
                if (order == "smev-ident") checkPassport(body)
                if (order == "fast-ident") birthDates[login] = body.text("birthdate").ifBlank { throw BackendStandIn.Refused(400, 400, "no birth date") }
                identOrders[login] = method
                mapOf("status" to "processing")
            }
        }
        backend.route("$ident/get-ecups-sms") { body -> backend.sendCode(phoneOf(backend.user(body))); mapOf("status" to "ok") }
        backend.route("$ident/check-ecups-sms") { body -> mapOf("isVerified" to confirmPhone(backend.user(body), body.get("code")?.asString.orEmpty()).toString()) }
        backend.route("/inn/") { body -> mapOf("inn" to (taxpayerOf(body)?.inn ?: throw BackendStandIn.Refused(404, 404, "inn not found"))) }
        backend.route("/inn") { body -> fnsSearch(body) }
        backend.route("$ident/esia-simple-ident") { body -> backend.user(body); mapOf("esiaIdentificationLink" to backend.url + "ident/esia") }
        backend.route("$ident/tinkoff-full-ident") { body -> backend.user(body); mapOf("tinkoffIdentificationLink" to backend.url + "ident/tinkoff") }
    }

    private fun JsonObject.amount(): BigDecimal =
        get("amount")?.takeIf { !it.isJsonNull }?.asString?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw BackendStandIn.Refused(400, 400, "wrong amount")

    private fun channelOf(deposit: Boolean, name: String?) =
        channels.getValue(deposit).firstOrNull { it.name == name } ?: throw BackendStandIn.Refused(400, 404, "no channel $name")

    private fun channelsOf(deposit: Boolean, body: JsonObject): Any {
        backend.user(body)
        return mapOf("channels" to channels.getValue(deposit).map {
            mapOf("channel" to it.name, "minAmount" to it.min.toPlainString(), "maxAmount" to it.max.toPlainString(), "used" to emptyList<Any>())
        })
    }

    private fun fee(channel: Channel, amount: BigDecimal) =
        (amount * channel.feePercent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

    private fun fees(deposit: Boolean, body: JsonObject): Any {
        backend.user(body)
        val amount = body.amount()
        val names = body.getAsJsonArray("channels")?.map { it.asString } ?: channels.getValue(deposit).map { it.name }
        return mapOf("channels" to names.map { mapOf("channel" to it, "fee" to fee(channelOf(deposit, it), amount).toPlainString()) })
    }

    /** Checks the channel's limits (and, for a withdrawal, the balance with the fee) and opens a payment page. */
    private fun request(deposit: Boolean, body: JsonObject): Any {
        val user = backend.user(body)
        val amount = body.amount()
        val channelName = body.get("channel")?.let { if (it.isJsonObject) it.asJsonObject.get("channel") else it }?.asString
        val channel = channelOf(deposit, channelName)
        if (amount < channel.min || amount > channel.max) throw BackendStandIn.Refused(400, 422, "amount out of limits")
        if (!deposit && amount + fee(channel, amount) > user.balance) throw BackendStandIn.Refused(400, 402, "not enough money")
        val order = Order(orders.size + 1, user, deposit, amount, fee(channel, amount), body.get("successURL")?.takeIf { !it.isJsonNull }?.asString, channel.name)
        orders += order
        return mapOf("url" to backend.url + "pay/" + order.id, "requestId" to order.id.toString())
    }

    private fun history(body: JsonObject): Any {
        val user = backend.user(body)
        val ids = body.getAsJsonArray("transactionIds")?.map { it.asString }
        return mapOf("transactions" to orders.filter { it.user === user && !it.deposit && (ids == null || it.id.toString() in ids) }
            .map { mapOf("state" to it.state, "inoutId" to it.id.toString(), "requestId" to it.id.toString()) })
    }

    /**
     * The money history (the main server's /api/user/inout/): the user's paid deposits and withdrawals and the
     * withdrawals still in processing, newest first, 20 a page from page [offset]; "pages" is the last page's offset.
     */
    private fun inOut(user: BackendStandIn.User, offset: Int): Any {
        val moves = orders.filter { it.user === user && (it.state == "done" || !it.deposit && it.state == "processing") }.reversed()
        val list = moves.drop(offset * 20).take(20).map {
            mapOf(
                "id" to it.id.toString(), "data" to it.time.toString(), "status" to if (it.deposit) "Пополнение" else "Снятие",
                "sum" to (if (it.deposit) it.amount else it.amount.negate()).toPlainString(), "info" to it.channel,
                "is_back" to if (it.state == "processing") "1" else "0",
            )
        }
        return mapOf("data" to mapOf("list" to list, "pages" to (moves.size - 1).coerceAtLeast(0) / 20))
    }

    /** Takes back a withdrawal that is still in processing: "success", or "fail" when it is paid, gone or not the user's. */
    private fun cancel(user: BackendStandIn.User, id: String?): String {
        val order = orders.firstOrNull { it.id.toString() == id && it.user === user && !it.deposit && it.state == "processing" } ?: return "fail"
        order.state = "cancelled"
        return "success"
    }

    /** The payment page: GET shows the amount and a pay button; POST pays and sends the browser to the success URL. */
    private fun payPage(id: Int?, post: Boolean): Pair<Int, String> {
        val order = orders.firstOrNull { it.id == id } ?: return 404 to "<html><body>No such payment</body></html>"
        if (post && order.state == "processing") {
            val balance = order.user.balance
            if (!order.deposit && order.amount + order.fee > balance) {
                order.state = "failed"
            } else {
                // A deposit's fee is the channel's; a withdrawal's fee leaves the balance with it.
                order.user.balance = if (order.deposit) balance + order.amount else balance - order.amount - order.fee
                order.state = "done"
            }
        }
        if (order.state != "processing") {
            return 200 to "<html><body><p id=\"state\">${order.state}</p>" +
                (order.successUrl?.let { "<a id=\"return\" href=\"$it\">Back to the app</a>" } ?: "") + "</body></html>"
        }
        val what = if (order.deposit) "Deposit" else "Withdrawal"
        return 200 to "<html><body><h1>$what ${order.amount.toPlainString()}</h1>" +
            "<form method=\"post\"><button id=\"pay\" type=\"submit\">Pay</button></form></body></html>"
    }

    private fun verificationError(status: Int, desk: String, fields: List<String>? = null) =
        BackendStandIn.Refused(status, status, desk, mapOf("error" to listOfNotNull("code" to status, "desk" to desk, fields?.let { "data" to com.google.gson.Gson().toJson(it) }).toMap()))

    /** Takes an order with every field and both pages, unless the phone has one that has not failed. */
    private fun verify(body: JsonObject): Any {
        val missing = listOf("fullName", "phone", "email", "page1", "page2", "contactValue").filter { body.text(it).isBlank() }
        if (missing.isNotEmpty()) throw verificationError(400, "wrong fields", missing)
        if (verifications.any { it.fields["phone"] == body.text("phone") && it.status != "failed" }) throw verificationError(409, "order exists")
        val pages = listOf("page1", "page2").associateWith { body.text(it).toByteArray(Charsets.ISO_8859_1) }
        val order = Verification((verifications.size + 1).toString(), listOf("fullName", "phone", "email", "userId", "contactKey", "contactValue").associateWith { body.text(it) }, pages)
        verifications += order
        return verificationAnswer(order)
    }

    private fun verificationOf(phone: String) = verificationAnswer(verifications.lastOrNull { it.fields["phone"] == phone } ?: throw verificationError(500, "no order"))

    private fun verificationAnswer(order: Verification) =
        mapOf("id" to order.id, "status" to order.status, "reason" to order.pages.filterValues { !it.isPicture() }.keys.joinToString().ifEmpty { null })

    private fun phoneOf(user: BackendStandIn.User) = user.phone ?: "79000000000"

    /** The code must be the last one sent to the user's phone; then the phone is approved. */
    private fun confirmPhone(user: BackendStandIn.User, code: String): Boolean =
        runCatching { backend.checkCode(phoneOf(user), code, null) }.isSuccess.also { if (it) approvedPhones += user.login }

    /** Takes the re-entered birth date and e-mail when both current documents are accepted. */
    private fun rePrepare(user: BackendStandIn.User, body: JsonObject): Any {
        val accepted = listOf("offerAcceptedVersion", "pdAgreementAcceptedVersion").map { body.get(it)?.asString }
        if (accepted != docs.values.toList() || body.get("birthdate")?.asString.isNullOrBlank()) throw BackendStandIn.Refused(400, 400, "documents not accepted")
        body.get("email")?.asString?.takeIf { it.isNotBlank() }?.let { user.email = it }
        unprepared -= user.login
        return mapOf("status" to "ok")
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun taxpayerOf(body: JsonObject) = taxpayers.firstOrNull {
        listOf(it.lastName, it.firstName, it.patronymic, it.birthDate, it.passport) == listOf("surname", "name", "patronymic", "birth_date", "passport").map { body.text(it) }
    }

    /** The passports (series and number) the FNS search was asked about, in order. */
    val fnsSearches = ArrayList<String>()

    /** The FNS search (GET inn, docTypeId 21: a passport): the INN of the taxpayer it names, none when there is none ("нет" is no patronymic). */
    private fun fnsSearch(body: JsonObject): Any {
        fnsSearches += body.text("document")
        val asked = listOf("surname", "firstName", "patronymic", "birthDate", "document").map { body.text(it) }
        val found = taxpayers.filter { listOf(it.lastName, it.firstName, it.patronymic.ifEmpty { "нет" }, it.birthDate, it.passport) == asked }
        return mapOf("items" to found.map { mapOf("value" to it.inn) })
    }

    private fun checkPassport(body: JsonObject) {
        val passport = body.text("passportSeries") + body.text("passportNumber")
        if (body.text("snils").isBlank() && taxpayers.none { it.inn == body.text("inn") && it.passport == passport }) throw BackendStandIn.Refused(400, 400, "the INN is not the passport holder's")
    }

    private fun userInfo(user: BackendStandIn.User): Any {
        if (user.login in unprepared) throw BackendStandIn.Refused(404, 404, "not found", mapOf("originalCode" to "NOT_FOUND", "originalDesc" to "no personal data"))
        return userInfoOf(user)
    }

    private fun userInfoOf(user: BackendStandIn.User) = mapOf(
        "ruInfo" to mapOf(
            "phone" to phoneOf(user),
            "birth_date" to birthDates[user.login],
            "state_lock" to "not_blocked",
            "state_phone_approve" to if (user.login in identLevels) "other" else if (user.login in approvedPhones) "ecups" else "not",
        ),
        "stateIdent" to if (user.login in identOrders && user.login !in identLevels) "processing" else "none",
        "stateBinding" to (identLevels[user.login] ?: "not_identified"),
    )
}

private fun ByteArray.isPicture() =
    size > 3 && (this[0] == 0x89.toByte() && this[1] == 'P'.code.toByte() && this[2] == 'N'.code.toByte() || this[0] == 0xFF.toByte() && this[1] == 0xD8.toByte())
