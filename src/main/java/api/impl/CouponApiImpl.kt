/*
 * Wraps the basket API for coupon operations: adding, clearing, refreshing, updating, placing,
 * removing and reordering bets. Each operation passes makeRequestAuth the value false, a factory
 * that turns a session string into a request, and a continuation that calls the basket API with
 * that request and a token. The add, remove, clear and refresh paths share the companion helpers,
 * so the coupon mode and the quoted selection payload are built the same way in each. Responses
 * returned as Coupon2 are mapped through CouponMapper.
 */
package api.impl

import api.BasketApi
import api.dto.StakesResponse
import api3.BaseApiV1Config
import api3.Labeled
import api3.StringMapper
import api3.ToRemove
import app.api.request.BetSumRequest
import app.api.request.CoefsSessionRequest
import app.obvabex.requireData
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import app.mapper.CouponMapper
import com.work.api.exception.CannotAddToCouponException
import java.util.Locale
import model.Coupon as Coupon2
import com.welteza.app.model.StrategyOfChangedCoefficient as SystemBetData
import app.api.request.SessionHandicapRequest
import app.api.request.SessionHandicapV2Request

class CouponApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    val callback: StringMapper,
    val couponRetrofitApi: BasketApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun addToCoupon(
        betId: String,
        selectionId: String,
        isLive: Boolean,
        sum: String,
        sportId: Int,
        anyHandicap: Boolean
    ): Coupon2 {
        // Declared locally so it can capture betId: after the add call it maps the stakes and
        // checks that the bet landed in the coupon.
        class AddToCouponContinuation : suspend (BetSumRequest, String) -> Coupon2 {
            override suspend fun invoke(request: BetSumRequest, token: String): Coupon2 {
                val response = couponRetrofitApi.addToBasketNoDel(request, token)
                val coupon = CouponMapper.map(response.requireData<StakesResponse>())
                // A response whose coupon has no stake with apid equal to betId is treated as a
                // failure and raises CannotAddToCouponException, so callers never get back a
                // coupon missing the bet they just added.
                val matched = coupon.items.find { it.stake.apid == betId }
                if (matched == null) {
                    throw CannotAddToCouponException()
                }
                return coupon
            }
        }
        return makeRequestAuth(
            false,
            AddToCouponRequestFactory(sum, sportId, this, betId, selectionId, isLive, anyHandicap),
            AddToCouponContinuation()
        )
    }

    /**
     * Clears the coupon; the request carries the session, retryCount, provider code, coupon mode
     * (2 when anyHandicap, else 1) and base URL, and CouponClearContinuation performs the call.
     */
    suspend fun clearCoupon(anyHandicap: Boolean) = makeRequestAuth(
        false,
        { session -> SessionHandicapRequest(session, retryCount, getProviderCode(), couponMode(this, anyHandicap), baseUrl) },
        CouponClearContinuation(this)
    )

    /**
     * Reads the current basket with the V2 request variant, which takes the same fields as the
     * clear request, and maps the result through CouponMapper.
     */
    suspend fun refreshCoupon(anyHandicap: Boolean) = makeRequestAuth(
        false,
        { session -> SessionHandicapV2Request(session, retryCount, getProviderCode(), couponMode(this, anyHandicap), baseUrl) },
        { request, token -> CouponMapper.map(couponRetrofitApi.getBasket(request, token).requireData()) }
    )

    /**
     * Updates a coupon bet by code; amountCents may be null and goes unchanged to
     * CouponRequestLambda, and the result comes from the same PlaceExpressAlneNex continuation
     * used by placeCouponBet.
     */
    suspend fun updateCouponBet(
        couponCode: String,
        amountCents: Int?,
        couponData: SystemBetData,
        wantPartialResult: Boolean
    ) = makeRequestAuth(
        false,
        CouponRequestLambda(couponCode, amountCents, couponData, this, wantPartialResult),
        PlaceExpressAlneNex(this)
    )

    /**
     * Changes one selection of the coupon; the odds arrive as an integer count of cents and, like
     * the nullable selectionCode, go unchanged into PlaceBetRequest.
     */
    suspend fun updateCouponSelection(
        eventId: String,
        marketId: String,
        action: String,
        isLive: Boolean,
        selectionCode: Int?,
        countCentsOdds: Int,
        fs: SystemBetData,
        wantPartialResult: Boolean
    ) = makeRequestAuth(
        false,
        PlaceBetRequest(eventId, selectionCode, countCentsOdds, fs, this, marketId, action, isLive, wantPartialResult),
        PlaceBetContinuation(this)
    )

    /**
     * Places the coupon as a bet; blockCode and wantPartialResult go into the request factory, and
     * the response is handled as in updateCouponBet.
     */
    suspend fun placeCouponBet(
        jalveDorId: String,
        amountCents: Int?,
        couponData: SystemBetData,
        blockCode: String,
        wantPartialResult: Boolean
    ) = makeRequestAuth(
        false,
        PlaceSystemBetRequestFactory(jalveDorId, amountCents, couponData, this, blockCode, wantPartialResult),
        PlaceExpressAlneNex(this)
    )

    suspend fun removeFromCoupon(toRemove: ToRemove, anyHandicap: Boolean): Coupon2 {
        // Built per call so it can capture toRemove and anyHandicap; the removed stake is encoded
        // with the same payload format that adds use.
        class RemoveFromCouponRequestFactory : (String) -> CoefsSessionRequest {
            override fun invoke(session: String): CoefsSessionRequest {
                val coefsIds = buildCouponPayload(
                    this@CouponApiImpl,
                    toRemove.marketData,
                    toRemove.value,
                    toRemove.isLive
                )
                val platform = this@CouponApiImpl.baseUrl
                val timeShift = this@CouponApiImpl.retryCount
                val langId = this@CouponApiImpl.getProviderCode()
                val anyHandicapMode = couponMode(this@CouponApiImpl, anyHandicap)
                return CoefsSessionRequest(session, coefsIds, platform, timeShift, langId, anyHandicapMode)
            }
        }
        class RemoveFromCouponStep : suspend (CoefsSessionRequest, String) -> Coupon2 {
            override suspend fun invoke(request: CoefsSessionRequest, token: String): Coupon2 {
                // Deletes with the built request and maps the returned stakes, so the caller
                // receives the coupon as it stands after the removal.
                val response = couponRetrofitApi.deleteFromBasket(request, token)
                return CouponMapper.map(response.requireData<StakesResponse>())
            }
        }
        return makeRequestAuth(false, RemoveFromCouponRequestFactory(), RemoveFromCouponStep())
    }

    /**
     * Sends the whole payload list through one request built by CouponListRequestFactory and
     * handles the response with removeFromCouponContinuation.
     */
    suspend fun reorderCoupon(anyHandicap: Boolean, payload: List<ToRemove>) = makeRequestAuth(
        false,
        CouponListRequestFactory(this, payload, anyHandicap)
    ) { request, token -> removeFromCouponContinuation(couponRetrofitApi, request, token) }

    suspend fun formatIdList(idList: ArrayList<api3.RepeatEntry>): Any? {
        // Joins entries into a bracketed, comma-separated list, each rendered by
        // EventPayloadFormatter; for example two entries give "[a,b]" and an empty list gives
        // "[]".
        val formatted = idList.joinToString(
            ",",
            "[",
            "]",
            transform = EventPayloadFormatter
        )
        return makeRequestAuth(false, SessionBalanceMapper(this, formatted), RepeatToCouponFetcher(this))
    }

    companion object {
        /**
         * Maps the flag to the numeric coupon mode sent to the server: true gives 2, false gives
         * 1.
         */
        fun couponMode(owner: CouponApiImpl, anyHandicap: Boolean): Int {
            return if (anyHandicap) 2 else 1
        }

        fun buildCouponPayload(
            owner: CouponApiImpl,
            value1: String,
            value2: String,
            flag: Boolean
        ): String {
            // Locale.US keeps %d in ASCII digits whatever the device locale. Example: ("12", "34",
            // true) yields [["12","34","1"]], one selection with every field quoted, including the
            // live flag.
            val formatted = String.format(
                Locale.US,
                "[[\"%s\",\"%s\",\"%d\"]]",
                value1,
                value2,
                if (flag) 1 else 0
            )
            return formatted
        }
    }

    /**
     * Request factory for addToCoupon: combines the stake amount, sport id and a single-selection
     * payload with the owner's base URL, retryCount, provider code and coupon mode.
     */
    class AddToCouponRequestFactory(
        private val sum: String,
        private val sportId: Int,
        private val owner: CouponApiImpl,
        private val betId: String,
        private val selectionId: String,
        private val isLive: Boolean,
        private val anyHandicap: Boolean
    ) : (String) -> BetSumRequest {

        override fun invoke(session: String): BetSumRequest {
            val coefsIds = buildCouponPayload(
                owner,
                betId,
                selectionId,
                isLive
            )
            val platform = owner.baseUrl
            val timeShift = owner.retryCount
            val langId = owner.getProviderCode()
            val anyHandicapMode = couponMode(owner, anyHandicap)
            return BetSumRequest(sum, sportId, coefsIds, session, platform, timeShift, langId, anyHandicapMode)
        }
    }
}
