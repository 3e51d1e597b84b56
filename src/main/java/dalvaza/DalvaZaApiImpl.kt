/*
 * Fetches a leaderboard and turns each returned coupon into a LeaderEntry with its bets.
 * sendPayment runs getLeaders inside makeSimpleRequest, whose lambda value, named login, is passed
 * on as requestId. getLeaders combines the caller's arguments with values from config and
 * provider, sorts the response with ItemComparator and maps each coupon. A null response yields an
 * empty list.
 */
package dalvaza

import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.leaderboard.Leader as LeaderEntry
import app.leaderboard2.LeaderboardApi
import app.coupon3.BetCoupon
import app.network.parsing.isTruthy
import app.sorting.ItemComparator
import zalvovik.ZalvovikApi
import java.math.BigDecimal

class DalvaZaApiImpl(
    httpDataStorage: HttpDataStorage,
    val config: ZalvovikApi.Config,
    val provider: ZalvovikApi.ConfigSource,
    val dalvaZaRetrofitApi: LeaderboardApi,
) : SimpleApi(httpDataStorage), ZalvovikApi {
    override val url: String = config.url

    override suspend fun sendPayment(clientId: String, country: String, language: String): List<LeaderEntry> = makeSimpleRequest { login ->
        getLeaders(clientId = clientId, country = country, language = language, login)
    }

    @Suppress("ReturnCount")
    private suspend fun getLeaders(clientId: String, country: String, language: String, login: String): List<LeaderEntry> {
        // clientId, country and language go into the day, year and month parameters, while the
        // provider url is sent as session and config.location as location.
        val result = dalvaZaRetrofitApi.fetchLeaderboard(
            day = clientId,
            year = country,
            month = language,
            session = provider.url,
            location = config.location,
            requestId = login,
        )
        // Replaces the login of the entry flagged as self, when it is not null.
        val selfName = provider.location
        return result?.sortedWith(ItemComparator<BetCoupon>())?.map {
            val content = it.couponData
            val allBets = ArrayList<LeaderEntry.Bet>()
            val normalBets = ArrayList<LeaderEntry.Bet>()
            val bonusBets = ArrayList<LeaderEntry.Bet>()
            content?.forEach {
                // coef may be missing or not a number
                val coefficient = it.coef?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                // A bet counts as bonus when its match id equals a fixed id, or when its sport or
                // event matches a fixed name ignoring case.
                val isBonusEvent = it.matchId == 8293L ||
                    it.sport.equals("\u0431\u043e\u043d\u0443\u0441", ignoreCase = true) ||
                    it.event.equals("\u0431\u043e\u043d\u0443\u0441", ignoreCase = true)
                // Missing ids and a missing result default to 0, and missing names default to an
                // empty string.
                val bet = LeaderEntry.Bet(
                    id = it.eventId ?: 0,
                    matchId = it.matchId ?: 0,
                    sportId = it.sportId ?: 0,
                    isBonus = isBonusEvent,
                    matchName = it.match ?: "",
                    champName = it.champ ?: "",
                    eventName = it.event ?: "",
                    betResult = it.result ?: 0,
                    coefficient = coefficient
                )
                if (isBonusEvent) {
                    bonusBets.add(bet)
                } else {
                    normalBets.add(bet)
                }
            }
            // Normal bets come before bonus bets, and each group keeps response order, so N1, B1,
            // N2 becomes N1, N2, B1.
            allBets.addAll(normalBets)
            allBets.addAll(bonusBets)
            val isSelf = it.self.isTruthy()
            val name = if (isSelf && selfName != null) {
                selfName
            } else {
                it.login ?: ""
            }
            // An unparsable coefficient becomes 0.0 and anything above 2000 is capped, so "2500.5"
            // yields 2000.0.
            var coefficient = it.coefficient?.toDoubleOrNull() ?: 0.0
            if (coefficient > 2000) {
                coefficient = 2000.0
            }
            return@map LeaderEntry(
                allBets,
                name,
                it.position ?: 0,
                isSelf,
                coefficient.toBigDecimal()
            )
        } ?: emptyList()
    }
}
